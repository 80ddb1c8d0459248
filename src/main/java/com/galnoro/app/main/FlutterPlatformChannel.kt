/*
 * Answers Flutter method-channel calls by name, turning each into a reply built from stored user
 * preferences, app configuration, the tracker or the host-supplied lambdas. A call comes in
 * through onMethodCall, is matched on its method string, and most branches answer through the same
 * MethodChannel.Result. Any name not matched here is handed to the shared common channel handler.
 * Push-notification extras are shared state: the host assigns pendingPushExtras and a later
 * Flutter call reads it and clears it.
 */
package com.galnoro.app.main

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import co.galnoro.core.AppConfigs
import co.galnoro.core.currentTimeMillis
import co.galnoro.core.data.preference.UserPreference
import co.galnoro.core.di.AppCoreModule
import co.galnoro.core.environment.FwEnvironment
import co.galnoro.core.flutterchannel.CommonFlutterPlatformChannel
import co.galnoro.core.flutterchannel.CommonFlutterPlatformChannelResult
import co.galnoro.core.logger.FwLoggerAndroid
import co.galnoro.core.tracker.FwTracker

import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Every action that needs the host screen, such as launching intents, picking files, battery
 * settings and messages, comes in as a lambda. The class is also a CoroutineScope over the given
 * context, so the delayed launches below run and are cancelled with that context.
 */
class FlutterPlatformChannel(override val coroutineContext: CoroutineContext,
                             private val tracker: FwTracker,
                             private val validateFile: (filePath: String) -> String?,
                             private val getDownloadFilePath: () -> String?,
                             private val showError: (message: String?) -> Unit,
                             private val showInfo: (message: String?) -> Unit,
                             private val showSuccess: (message: String?) -> Unit,
                             val launchIntent: (intent: Intent) -> Unit,
                             private val pickFilePath: (result: MethodChannel.Result) -> Unit,
                             private val isIgnoringBatteryOptimizations: () -> Boolean,
                             private val requestIgnoreBatteryOptimization: () -> Unit,
                             private val sendBirdRestartEnvironment: () -> Unit) : MethodChannel.MethodCallHandler, CoroutineScope {

    /**
     * Each of these three fields asks a new AppCoreModule instance for its value when the channel
     * is constructed.
     */
    private val userPreference: UserPreference = AppCoreModule().provideUserPreference()
    private val appConfigs: AppConfigs = AppCoreModule().provideAppConfigs()
    private val commonFlutterPlatformChannel: CommonFlutterPlatformChannel = AppCoreModule().provideCommonFlutterPlatformChannel()
    /**
     * Assigned from outside the class and consumed by "getPendingPushNotificationExtras", which
     * sets it back to null after answering. Each assignment is therefore delivered to Flutter at
     * most once.
     */
    var pendingPushExtras: Bundle? = null

    override fun onMethodCall(methodCall: MethodCall, result: MethodChannel.Result) {
        when (methodCall.method) {
            "trackEvent" -> {
                // A missing event name is tracked as an empty string, and a missing payload as an
                // empty map.
                val eventName = methodCall.argument<String>("eventName")
                val payload: Map<String, Any> = methodCall.argument("payload") ?: emptyMap()
                tracker.track(eventName ?: "", payload)

                result.success(null)
            }
            "refreshUserProperties" -> {
                // All six arguments are unwrapped with !!, so a call that lacks any of them throws
                // before anything is tracked or answered.
                val id = methodCall.argument<String>("userId")!!
                val firstLaunchDate = methodCall.argument<String>("firstLaunchDate")!!
                val isSelling = methodCall.argument<String>("isSelling")!!
                val env = methodCall.argument<String>("env")!!
                val language = methodCall.argument<String>("language")!!
                val sellerVerificationStatus = methodCall.argument<String>("sellerVerificationStatus")!!

                // The OS version is read on the device and is not expected from Flutter.
                val osVersion = android.os.Build.VERSION.RELEASE
                tracker.refreshUserProps(osVersion, id, firstLaunchDate, isSelling, sellerVerificationStatus, env, language)

                result.success(null)
            }
            "shareAndroid" -> {
                val packageName = methodCall.argument<String>("packageName")
                val text = methodCall.argument<String>("text")
                val intent = Intent(Intent.ACTION_SEND)
                    .putExtra(Intent.EXTRA_TEXT, text)
                    .setType("text/plain")
                    .setPackage(packageName)
                launchIntent(intent)
                result.success(null)
            }
            "shareTwitterAndroid" -> {
                val text = methodCall.argument<String>("text")
                val intent = Intent(Intent.ACTION_SEND)
                    .putExtra(Intent.EXTRA_TEXT, text)
                    .setType("text/plain")
                    .setPackage("com.twitter.android")
                    .setComponent(ComponentName("com.twitter.android", "com.twitter.composer.ComposerActivity"))
                try {
                    launchIntent(intent)
                    result.success(null)
                } catch (e: Exception) {
                    result.error(e.toString(), e.message, null)
                }
            }
            "openBrowser" -> {
                // Without a url the branch returns straight away, and no intent is built.
                val urlString = methodCall.argument<String>("url") ?: return
                // The reply at the end of this branch is sent before the coroutine resumes. The
                // browser intent is launched about 200 ms later, and a parse or launch failure is
                // only logged because the caller has already been answered.
                launch {
                    delay(200)
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlString))
                        launchIntent(intent)
                    } catch (e: Throwable) {
                        FwLoggerAndroid.logError(e)
                    }
                }
                result.success(null)
            }
            "openEmail" -> {
                val emailString = methodCall.argument<String>("email")
                // A null email argument is interpolated as the text "null" after the mailto:
                // prefix.
                val intent = Intent(Intent.ACTION_SENDTO).setData(Uri.parse("mailto:$emailString"))
                // Like openBrowser, this answers success at once and launches the intent after the
                // 200 ms delay. Here a launch failure is not caught inside the coroutine.
                launch {
                    delay(200)
                    launchIntent(intent)
                }
                result.success(null)
            }
            "getCountry" -> {
                // The country is sent as its enum ordinal, so the third declared country arrives
                // in Flutter as 2.
                result.success(userPreference.country.ordinal)
            }
            "getCurrentUserId" -> {
                result.success(userPreference.userId)
            }
            "getFirebaseMessagingToken" -> {
                try {
                    // The Firebase app is looked up by the country's enum name. If no app of that
                    // name exists, getInstance throws, and the catch below turns that into an
                    // error reply.
                    val firebaseMessaging = FirebaseApp.getInstance(userPreference.country.name).get(FirebaseMessaging::class.java)
                    // Fetching the token is asynchronous, so the reply is sent later from the task
                    // listeners and not before this branch returns.
                    firebaseMessaging.token.addOnFailureListener {
                        result.error(it.toString(), it.message, "")
                    }.addOnSuccessListener {
                        result.success(it)
                    }
                } catch (e: Exception) {
                    result.error(e.toString(), e.message, "")
                }
            }
            "getApiLangCode" -> {
                result.success(userPreference.locale.apiLangCode)
            }
            "getToken" -> {
                result.success(userPreference.accessToken)
            }
            "getApiUrl" -> {
                result.success(appConfigs.galnoroApiUrl)
            }
            "getGatewayUrl" -> {
                // The configured gateway base value B is sent as B/graphql.
                result.success("${appConfigs.galnoroGatewayUrl}/graphql")
            }
            "getAuthUrl" -> {
                result.success(appConfigs.galnoroAuthUrl.toString())
            }
            "isStaging" -> {
                result.success(userPreference.environment == FwEnvironment.STAGING)
            }
            "getPendingPushNotificationExtra" -> {
                // Nothing is read for this method; it answers null.
                result.success(null)
            }
            "getPendingPushNotificationExtras" -> {
                // An order code takes precedence over a url. Extras holding both produce only the
                // openOrderWithOrderCode message; no extras, or extras with neither, answer null.
                val extra = pendingPushExtras
                if (extra == null) {
                    result.success(null)
                } else if (extra.containsKey("order_code")) {
                    // custom_type is read alongside order_code and may be null if the extras lack
                    // it.
                    val argument = mapOf(
                        "order_code" to extra.getString("order_code"),
                        "custom_type" to extra.getString("custom_type")
                    )
                    val data = mapOf("method" to "openOrderWithOrderCode", "argument" to argument)
                    result.success(data)
                } else if (extra.containsKey("url")) {
                    // app_link_type falls back to "EXT_APP" when the extras carry no such key.
                    val data = mapOf(
                        "method" to "openUrl",
                        "url" to extra.getString("url"),
                        "app_link_type" to extra.getString("app_link_type", "EXT_APP")
                    )
                    result.success(data)
                } else {
                    result.success(null)
                }
                pendingPushExtras = null
            }
            "pickFilePath" -> {
                // The lambda takes ownership of the result and must answer it itself, possibly
                // after the user has chosen a file.
                pickFilePath(result)
            }
            "validateFile" -> {
                // A missing path is validated as an empty string.
                val path = methodCall.argument<String>("path").orEmpty()
                // Both null and an empty message count as valid and reply with "". Any other
                // message, for example "too large", becomes an error with an empty code and that
                // message.
                when (val errorMessage = validateFile(path)) {
                    null, "" -> result.success("")
                    else -> result.error("", errorMessage, null)
                }
            }
            "getDownloadFilePath" -> {
                result.success(getDownloadFilePath())
            }
            "showSuccess" -> {
                val message = methodCall.argument<String>("message")
                showSuccess(message)
                result.success(null)
            }
            "showInfo" -> {
                val message = methodCall.argument<String>("message")
                showInfo(message)
                result.success(null)
            }
            "showError" -> {
                val message = methodCall.argument<String>("message")
                showError(message)
                result.success(null)
            }
            "sendBirdRestartEnvironment" -> {
                sendBirdRestartEnvironment()
                result.success(null)
            }
            "getUserAgent" -> {
                // Reads the user agent from a preference object newly provided for this call, and
                // not from the userPreference field.
                result.success(AppCoreModule().provideUserPreference().userAgent)
            }
            "isIgnoringBatteryOptimizations" -> {
                result.success(isIgnoringBatteryOptimizations())
            }
            "requestIgnoreBatteryOptimization" -> {
                requestIgnoreBatteryOptimization()
                result.success(null)
            }
            "markBatteryOptimizationPopupChecked" -> {
                // Stores the current time in milliseconds. "getBatteryOptimizationPopupTimestamp"
                // returns that stored value unchanged.
                userPreference.androidBatteryOptimizationPopupTimestamp = currentTimeMillis()
                result.success(null)
            }
            "getBatteryOptimizationPopupTimestamp" -> {
                result.success(userPreference.androidBatteryOptimizationPopupTimestamp)
            }
            else -> {
                // The call's own map arguments are forwarded (an empty map when it has none).
                // NotImplemented, the only outcome, is reported back to Flutter from here.
                val commonResult = commonFlutterPlatformChannel.onMethodCall(methodCall.method, methodCall.arguments as? Map<*, *> ?: emptyMap<String, Any?>())
                if (commonResult == CommonFlutterPlatformChannelResult.NotImplemented) result.notImplemented()
            }
        }
    }
}
