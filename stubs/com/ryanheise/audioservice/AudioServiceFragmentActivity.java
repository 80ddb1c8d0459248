/*
 * Stand-in for audio_service's com.ryanheise.audioservice.AudioServiceFragmentActivity (the plugin is
 * not served): as in the plugin, the activity runs on the engine AudioServicePlugin keeps, so the
 * service and the screen share one engine.
 */
package com.ryanheise.audioservice;

import android.content.Context;

import io.flutter.embedding.android.FlutterFragmentActivity;
import io.flutter.embedding.engine.FlutterEngine;

public class AudioServiceFragmentActivity extends FlutterFragmentActivity {
    @Override
    public FlutterEngine provideFlutterEngine(Context context) {
        return AudioServicePlugin.getFlutterEngine(context);
    }
}
