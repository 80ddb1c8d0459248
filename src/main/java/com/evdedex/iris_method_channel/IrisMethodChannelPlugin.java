/*
 * Registers a Flutter method channel named iris_method_channel when attached to the engine. Every
 * incoming call is answered as not implemented. On detach, it first notifies the Dart side and
 * then removes its handler.
 */
package com.evdedex.iris_method_channel;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class IrisMethodChannelPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
    public MethodChannel channel;

    @Override
    public void onAttachedToEngine(FlutterPluginBinding flutterPluginBinding) {
        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "iris_method_channel");
        channel.setMethodCallHandler(this);
    }


    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        result.notImplemented();
    }

    @Override
    public void onDetachedFromEngine(FlutterPluginBinding binding) {
        // Relies on onAttachedToEngine having set channel first; otherwise this throws a
        // NullPointerException. Dart receives the event with null arguments.
        channel.invokeMethod("onDetachedFromEngine_fromPlatform", null);
        channel.setMethodCallHandler(null);
    }
}
