/*
 * Tells Dart whether another app is installed and enabled, and opens it, on the channel
 * "com.galnoro.app/appAvailability". Each call names the app by its package in the "uri" argument.
 */
package com.galnoro.app.main

import android.app.Activity
import android.content.pm.PackageManager
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel

/**
 * Registers one handler on the engine's Dart executor under the channel
 * "com.galnoro.app/appAvailability". Before it looks at the method, every call reads the package
 * name from "uri" and looks up that package's info, and a NameNotFoundException turns into null.
 * checkAvailability answers an error when nothing was found, else a map of package_name and
 * version_name. isAppEnabled answers the application's enabled flag, false when nothing was found.
 * launchApp starts the package's launch intent and answers null, or an error when the package has
 * none. Any other method gets notImplemented.
 */
object AppAvailability {
    fun registerWith(flutterEngine: FlutterEngine, activity: Activity) {
        MethodChannel(flutterEngine.dartExecutor, "com.galnoro.app/appAvailability").setMethodCallHandler { call, result ->
            val packageName = call.argument<String>("uri")!!
            val info = try {
                activity.packageManager.getPackageInfo(packageName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
            when (call.method) {
                "checkAvailability" ->
                    if (info == null) result.error("", "App not found $packageName", null)
                    else result.success(mapOf("package_name" to info.packageName, "version_name" to info.versionName))
                "isAppEnabled" -> result.success(info?.applicationInfo?.enabled ?: false)
                "launchApp" -> {
                    val intent = activity.packageManager.getLaunchIntentForPackage(packageName)
                    if (intent == null) result.error("", "App not found $packageName", null)
                    else {
                        activity.startActivity(intent)
                        result.success(null)
                    }
                }
                else -> result.notImplemented()
            }
        }
    }
}
