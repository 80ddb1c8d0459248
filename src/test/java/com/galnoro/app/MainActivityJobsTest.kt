/*
 * Jobs 1-6 and 13-18 through MainActivity as Robolectric starts it, with Dart played over the Flutter
 * stand-in's channels, then the error paths they rest on.
 */
package com.galnoro.app

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import co.galnoro.core.AndroidAppContext
import co.galnoro.core.di.AppCoreModule
import co.galnoro.core.isStaging
import co.galnoro.core.locale.FwLocale
import co.galnoro.core.logger.FwLogger
import com.galnoro.app.service.AgoraForegroundService
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ryanheise.audioservice.AudioServicePlugin
import com.sendbird.android.SendBird
import example.Dart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class MainActivityJobsTest {
    /**
     * Runs once before any test; startBackend checks the URL property first, so every class shares
     * one server.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun backend() = Dart.startBackend()

        const val CORE = "co.galnoro.mobile/core"
        const val PUSH = "co.galnoro.mobile/push-notification"
    }

    /**
     * Null until start runs. finish takes the activity through pause, stop and destroy so none
     * outlives its test.
     */
    private var controller: ActivityController<MainActivity>? = null

    /**
     * setup takes the activity through create, start and resume. The returned Dart wraps the
     * executor of the engine that AudioServicePlugin holds for this activity.
     */
    private fun start(intent: Intent? = null): Dart {
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        return Dart(AudioServicePlugin.getFlutterEngine(controller!!.get()).dartExecutor)
    }

    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun finish() {
        // A test that never calls start, such as job1, leaves controller null, so there is nothing
        // to tear down.
        controller?.pause()?.stop()?.destroy()
    }

    @Test
    fun job1_appStartSetsUpEverything() {
        assertTrue(app is MainApplication)
        assertEquals(app, AndroidAppContext.app)
        assertFalse(isStaging())
        assertEquals("galnoro-local-th", FirebaseApp.getInstance("THAILAND").options.projectId)
        assertNotNull(FirebaseApp.getInstance("INDONESIA"))
        FwLogger.log("started")
        // A line sent through FwLogger shows up in the Crashlytics log list.
        assertTrue("started" in FirebaseCrashlytics.getInstance().logs)
        assertEquals(AppCoreModule().provideUserPreference().locale.lang, Locale.getDefault().language)
    }

    @Test
    fun job2_mainScreenStartCreatesChannelsAndKeepsLaunchExtras() {
        // The url extra on the launch intent is kept as pending extras for Dart.
        val dart = start(Intent(Intent.ACTION_MAIN).putExtra("url", "https://example.com/a"))
        val notifications = app.getSystemService(NotificationManager::class.java)!!
        listOf(R.string.default_push_notification_channel, R.string.instant_meet_push_notification_channel,
            R.string.agora_foreground_notification_channel).forEach { assertNotNull(notifications.getNotificationChannel(app.getString(it))) }
        listOf("co.galnoro.mobile/native", CORE, "com.galnoro.app/event/mainAppState", "com.galnoro.app/store/SearchStore",
            "com.galnoro.app/store/InboxStore", "com.galnoro.app/store/BuyerReferralStore", "com.galnoro.app/store/InstantHireStore",
            "com.galnoro.app/store/CouponPickerStore", "co.galnoro.app/sendbird/method", "iris_method_channel", "restart"
        ).forEach { assertTrue(it, dart.executor.handles(it)) }
        val reply = dart.call(CORE, "getPendingPushNotificationExtras")!!
        // Pending extras come back as an openUrl map carrying the url and EXT_APP as the link
        // type.
        assertEquals(mapOf("method" to "openUrl", "url" to "https://example.com/a", "app_link_type" to "EXT_APP"), reply.value)
    }

    @Test
    fun job3_nativeChannelGivesUserAgentAndOpensStore() {
        val dart = start()
        assertEquals(AppCoreModule().provideUserPreference().userAgent, dart.call("co.galnoro.mobile/native", "getUserAgent")!!.value)
        // The reply is not checked, so this waits only 100 ms; the opened intent is read from the
        // shadow application.
        dart.call("co.galnoro.mobile/native", "openAppStore", waitMillis = 100)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals("market://details?id=com.galnoro.app", intent.dataString)
        assertEquals("com.android.vending", intent.`package`)
    }

    @Test
    fun job4_coreChannelTogglesSpeakerAndReadsOldPreferences() {
        val dart = start()
        // Enabling the speaker replies true and puts the audio manager in communication mode.
        assertEquals(true, dart.call(CORE, "toggleSpeaker", mapOf("enable" to true))!!.value)
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, app.getSystemService(AudioManager::class.java)!!.mode)
        // commit writes the old-format preferences file synchronously, before Dart asks. A user id
        // that was never written comes back null.
        app.getSharedPreferences("group.galnoro.preference.user", Context.MODE_PRIVATE).edit().putString("accessToken", "old-token").commit()
        assertEquals("old-token", dart.call(CORE, "getOldAccessToken")!!.value)
        assertNull(dart.call(CORE, "getOldUserId")!!.value)
    }

    @Test
    fun job5_callServiceRunsInForegroundAndStops() {
        val dart = start()
        assertEquals(true, dart.call(CORE, "startAgoraForegroundService", mapOf("contentTitle" to "Call with Nattaya"))!!.value)
        // The start call only requests the service. Robolectric does not run it, so the test
        // builds it from the started intent and calls startCommand itself.
        val service = Robolectric.buildService(AgoraForegroundService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        val notification = shadowOf(service.get()).lastForegroundNotification
        // The foreground notification's title is the contentTitle sent from Dart.
        assertEquals("Call with Nattaya", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(true, dart.call(CORE, "stopAgoraForegroundService")!!.value)
        // The stop request also arrives as a start intent; delivered to the same instance, it
        // makes the service stop itself.
        service.withIntent(shadowOf(app).nextStartedService).startCommand(0, 2)
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
        dart.call(CORE, "startAgoraForegroundService", mapOf("contentTitle" to "Call again"))
        // Removing the task on a fresh instance does not block later starts: the next start intent
        // carries the new title in its title extra.
        Robolectric.buildService(AgoraForegroundService::class.java, shadowOf(app).nextStartedService).create().get().onTaskRemoved(null)
        dart.call(CORE, "startAgoraForegroundService", mapOf("contentTitle" to "Call after task removed"))
        assertEquals("Call after task removed", shadowOf(app).nextStartedService!!.getStringExtra("title"))
    }

    @Test
    fun job6_legacyCallsAnswerThroughStoreAndCoreChannels() {
        val dart = start()
        dart.call(CORE, "trackEvent", mapOf("eventName" to "view_item", "payload" to mapOf("id" to 7)))
        val (name, params) = FirebaseAnalytics.getInstance(app).events.last()
        // The nested payload becomes the event's parameters: 7 arrives as an Int.
        assertEquals("view_item" to 7, name to params!!.getInt("id"))
        val apiUrl = dart.call("com.galnoro.app/store/SearchStore", "getApiUrl")!!.value
        // Answers with the URL that startBackend put in the system property.
        assertEquals(System.getProperty("galnoro.backend.url"), apiUrl)
        dart.call(CORE, "showError", mapOf("message" to "Upload failed"))
        assertEquals("Upload failed", ShadowToast.getTextOfLatestToast())
        // An unknown method replies notImplemented, not error.
        assertEquals("notImplemented", dart.call(CORE, "noSuchMethod")!!.kind)
    }

    @Test
    fun job13_appStateStreamSendsStateAndEachNewOne() {
        val dart = start()
        // After listen, the current state is sent at once.
        dart.call("com.galnoro.app/event/mainAppState", "listen")
        val store = controller!!.get().store
        // Replacing the store state sends one more event, so exactly two states reach Dart: THA,
        // then IDN.
        store.mutableState.value = store.currentState.copy(countryCode = "IDN")
        val states = dart.sent("com.galnoro.app/event/mainAppState").map { it.value as String }
        assertEquals(2, states.size)
        assertTrue(states[0].contains("\"countryCode\":\"THA\"") && states[1].contains("\"countryCode\":\"IDN\""))
    }

    @Test
    fun job14_pushTapIsSentToDart() {
        val dart = start()
        // A push tap on the running activity is sent straight to Dart, exactly one message with
        // both extras as its map.
        controller!!.newIntent(Intent().putExtra("order_code", "OD-42").putExtra("custom_type", "ORDER"))
        val sent = dart.sent(PUSH).single()
        assertEquals("openOrderWithOrderCode", sent.method)
        assertEquals(mapOf("order_code" to "OD-42", "custom_type" to "ORDER"), sent.value)
    }

    @Test
    fun job15_environmentRestartReconnectsChatAndRebuildsStores() {
        val dart = start()
        // The locale is changed before the restart so the rebuilt resources use it. The chat
        // client is connected first so the restart's effect, a closed connection, can be seen.
        AppCoreModule().provideUserPreference().locale = FwLocale.INDONESIAN
        SendBird.connect("u-1001", "sb-u1001-2e6f0d") { _, _ -> }
        Dart.runUntil(2000) { SendBird.getConnectionState() == SendBird.ConnectionState.OPEN }
        assertNull(dart.call(CORE, "sendBirdRestartEnvironment")!!.value)
        // The rebuilt SearchStore's first message is a State.
        Dart.runUntil(3000) { dart.sent("com.galnoro.app/store/SearchStore").isNotEmpty() }
        assertEquals(SendBird.ConnectionState.CLOSED, SendBird.getConnectionState())
        assertEquals("SearchStore.State", dart.sent("com.galnoro.app/store/SearchStore").first().method)
        // The activity's resources now use the Indonesian language.
        assertEquals(Locale(FwLocale.INDONESIAN.lang).language, controller!!.get().resources.configuration.locales[0].language)
    }

    @Test
    fun job16_pickedFilePathAnswersTheWaitingCall() {
        val dart = start()
        var reply: Dart.Reply? = null
        // Sent directly rather than through call, because the reply stays pending until a picker
        // result arrives and call would give up after its wait.
        dart.executor.dartInvoke(CORE, "pickFilePath", null) { kind, value -> reply = Dart.Reply(kind, value) }
        val picker = shadowOf(controller!!.get()).nextStartedActivityForResult
        assertEquals(235, picker.requestCode)
        // The picker was started with request code 235, and no reply has come back yet.
        assertNull(reply)
        val file = File(app.cacheDir, "my report.pdf")
        shadowOf(controller!!.get()).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // The reply is the URI's encoded path, so the space in the file name stays as %20.
        assertEquals("${app.cacheDir.path}/my%20report.pdf", reply!!.value)
    }

    @Test
    fun job17_restartStartsLaunchActivityInClearedTask() {
        val dart = start()
        assertEquals(true, dart.call("restart", "restartApp")!!.value)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        val newClearedTask = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // Masking checks that NEW_TASK and CLEAR_TASK are both set without forbidding other flags.
        assertEquals(newClearedTask, intent.flags and newClearedTask)
        // Any other method on the restart channel replies notImplemented.
        assertEquals("notImplemented", dart.call("restart", "restartLater")!!.kind)
    }

    @Test
    fun job18_appAvailabilityAnswersForInstalledAndAbsentPackages() {
        val dart = start()
        val channel = "com.galnoro.app/appAvailability"
        val own = mapOf("uri" to app.packageName)
        // Uses the app's own package, which is installed; checkAvailability returns a map whose
        // package_name matches.
        assertEquals(app.packageName, (dart.call(channel, "checkAvailability", own)!!.value as Map<*, *>)["package_name"])
        assertEquals(true, dart.call(channel, "isAppEnabled", own)!!.value)
        dart.call(channel, "launchApp", own)
        // Launching its own package starts MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        val absent = mapOf("uri" to "com.example.absent")
        val error = dart.call(channel, "checkAvailability", absent)!!
        // An error's value is a list whose second item is the message: "App not found" followed by
        // the package.
        assertEquals("error" to "App not found com.example.absent", error.kind to (error.value as List<*>)[1])
        // isAppEnabled answers false for an absent package, where the other two methods reply
        // error.
        assertEquals(false, dart.call(channel, "isAppEnabled", absent)!!.value)
        assertEquals("error", dart.call(channel, "launchApp", absent)!!.kind)
    }

    @Test
    fun missingRequiredArgumentRepliesError() {
        val dart = start()
        assertEquals("error", dart.call(CORE, "startAgoraForegroundService", emptyMap<String, Any>())!!.kind)
        // Without contentTitle the call replies error, and no service is started.
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test
    fun cancelledPickRepliesNull() {
        val dart = start()
        var reply: Dart.Reply? = null
        dart.executor.dartInvoke(CORE, "pickFilePath", null) { kind, value -> reply = Dart.Reply(kind, value) }
        val picker = shadowOf(controller!!.get()).nextStartedActivityForResult
        shadowOf(controller!!.get()).receiveResult(picker.intent, Activity.RESULT_CANCELED, null)
        assertEquals("success", reply!!.kind)
        // A cancelled pick still replies success, with a null value.
        assertNull(reply!!.value)
    }

    @Test
    fun sharesAnswerAndATwitterLaunchFailureIsAnError() {
        val dart = start()
        assertEquals("success", dart.call(CORE, "shareAndroid", mapOf("packageName" to "com.whatsapp", "text" to "hi"))!!.kind)
        // From here Robolectric checks that each started activity can be resolved, so the
        // following share's launch finds nothing and replies error.
        shadowOf(app).checkActivities(true)
        assertEquals("error", dart.call(CORE, "shareTwitterAndroid", mapOf("text" to "hi"))!!.kind)
    }

    @Test
    fun multiPickSkipsAFileWithNoLocalPath() {
        start()
        val activity = controller!!.get()
        // Two picked items: a file URI with a local path, and a content URI from a provider that
        // does not exist.
        val picked = Intent().apply {
            clipData = ClipData.newRawUri("", Uri.fromFile(File(app.cacheDir, "a.pdf")))
            clipData!!.addItem(ClipData.Item(Uri.parse("content://com.example.absent/doc/1")))
        }
        // The request is started with code 233 so receiveResult matches it; the activity hands
        // that result to filePickerViewModel.
        activity.startActivityForResult(Intent(Intent.ACTION_GET_CONTENT), 233)
        shadowOf(activity).receiveResult(Intent(Intent.ACTION_GET_CONTENT), Activity.RESULT_OK, picked)
        // Only the file URI remains; the content URI is dropped without failing the whole pick.
        assertEquals(listOf(Uri.fromFile(File(app.cacheDir, "a.pdf")).toString()), activity.filePickerViewModel.filePickerResult.value!!.files)
    }

    @Test
    fun extrasWithNeitherKeySendNothing() {
        val dart = start()
        controller!!.newIntent(Intent().putExtra("campaign", "songkran"))
        assertTrue(dart.sent(PUSH).isEmpty())
        // An extra with neither order_code nor custom_type is not sent to Dart and not kept as
        // pending, so the pending call succeeds with null.
        assertEquals("success" to null, dart.call(CORE, "getPendingPushNotificationExtras")!!.let { it.kind to it.value })
    }

    @Test
    fun storeStateReachesDartOncePerChange() {
        val dart = start()
        dart.call("com.galnoro.app/store/SearchStore", "SearchStore.Init")
        // done never returns true, so this runs the looper for the full second and every state has
        // time to arrive.
        Dart.runUntil(1000) { false }
        val states = dart.sent("com.galnoro.app/store/SearchStore").map { it.value }
        assertTrue(states.isNotEmpty())
        // No two consecutive states are equal, so an unchanged state is never sent twice.
        assertTrue(states.zipWithNext().none { (a, b) -> a == b })
    }
}
