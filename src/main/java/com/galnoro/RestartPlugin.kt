/*
 * A Flutter plugin that lets Dart restart the app: "restartApp" on the channel "restart" starts the
 * app's launch activity again in a new, cleared task and answers true.
 */
package com.galnoro

import android.content.Context
import android.content.Intent
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodChannel

class RestartPlugin : FlutterPlugin {
    private var channel: MethodChannel? = null

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        val context: Context = binding.applicationContext
        channel = MethodChannel(binding.binaryMessenger, "restart").apply {
            setMethodCallHandler { call, result ->
                if (call.method == "restartApp") {
                    val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    context.startActivity(intent)
                    result.success(true)
                } else {
                    result.notImplemented()
                }
            }
        }
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel?.setMethodCallHandler(null)
        channel = null
    }
}
