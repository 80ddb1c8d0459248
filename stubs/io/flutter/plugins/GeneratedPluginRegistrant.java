/*
 * Stands in for the file the Flutter tool generates (io.flutter.plugins.GeneratedPluginRegistrant),
 * written as the tool writes it for the plugin classes this tree holds.
 */
package io.flutter.plugins;

import android.util.Log;

import io.flutter.embedding.engine.FlutterEngine;

public final class GeneratedPluginRegistrant {
    private static final String TAG = "GeneratedPluginRegistrant";

    public static void registerWith(FlutterEngine flutterEngine) {
        try {
            flutterEngine.getPlugins().add(new com.evdedex.iris_method_channel.IrisMethodChannelPlugin());
        } catch (Exception e) {
            Log.e(TAG, "Error registering plugin iris_method_channel, com.evdedex.iris_method_channel.IrisMethodChannelPlugin", e);
        }
    }
}
