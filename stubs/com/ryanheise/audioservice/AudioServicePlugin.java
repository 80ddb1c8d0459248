/*
 * Stand-in for audio_service's com.ryanheise.audioservice.AudioServicePlugin (the plugin is not
 * served), with the one member called here: getFlutterEngine gives the process's shared engine, made
 * on first use. A new Application (a new process under Robolectric) or a destroyed engine gets a new one.
 */
package com.ryanheise.audioservice;

import android.content.Context;

import io.flutter.embedding.engine.FlutterEngine;

public class AudioServicePlugin {
    private static FlutterEngine flutterEngine;

    public static synchronized FlutterEngine getFlutterEngine(Context context) {
        if (flutterEngine == null || flutterEngine.isDestroyed()
                || flutterEngine.getContext() != context.getApplicationContext()) {
            flutterEngine = new FlutterEngine(context.getApplicationContext());
        }
        return flutterEngine;
    }
}
