/*
 * Hosts the Flutter UI in one Android activity and bridges it to native code. It registers method
 * and event channels on the engine and routes Dart calls to the store channels first, falling back
 * to the legacy platform channel when a store declines a call. Store state and events are pushed
 * back to Dart over the same channels. It also creates notification channels, checks storage and
 * camera permissions before opening the system picker, and turns picker and camera results into
 * file URIs for the picker view model or a waiting Flutter reply. Every subscription made here
 * goes into composites that onDestroy releases through disposeFlutter.
 */
package com.galnoro.app

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.PowerManager
import android.provider.Settings
import android.webkit.MimeTypeMap

import androidx.core.app.NotificationManagerCompat

import co.galnoro.base.android.BaseActivity
import co.galnoro.base.android.filepicker.FilePickerRequestAction
import co.galnoro.base.android.filepicker.FilePickerResult
import co.galnoro.base.android.filepicker.FilePickerViewModel
import co.galnoro.common.sendbird.FwGroupChannelQueryImpl
import co.galnoro.common.sendbird.FwSendBirdImpl
import co.galnoro.common.ui.MainViewModel
import co.galnoro.core.di.AppCoreModule
import co.galnoro.core.file.FwFileType
import co.galnoro.core.flutterchannel.FlutterMethodActual
import co.galnoro.core.flutterchannel.RootStoreFlutterChannelActual
import co.galnoro.core.logger.FwLogger
import co.galnoro.core.observable.FwCompositeSubscriptions
import co.galnoro.core.observable.FwSubscription
import co.galnoro.core.store.inbox.InboxStoreEvent
import co.galnoro.core.store.main.MainAppStore

import com.galnoro.RestartPlugin
import com.galnoro.app.main.AppAvailability
import com.galnoro.app.main.FlutterPlatformChannel
import com.galnoro.app.main.RealFilePathUtil
import com.galnoro.app.service.AgoraForegroundService
import com.galnoro.common.sendbird.SendBirdFlutter
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.sendbird.android.SendBird

import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.GeneratedPluginRegistrant
import io.ktor.http.encodeURLPath

import java.io.File

/**
 * Native side of the Flutter app: Dart calls come in through method channels, and store updates go
 * out through the same channels and one event channel.
 */
class MainActivity: BaseActivity() {

    val filePickerViewModel: FilePickerViewModel by activityViewModel()
    val viewModel: MainViewModel by activityViewModel()
    val store: MainAppStore by activityStore { AppCoreModule().provideMainStore() }
    /**
     * Chat bridge created in configureFlutterEngine; onDestroy clears it and sets it back to null.
     */
    private var sendbirdFlutter: SendBirdFlutter? = null
    private var firebasePlatformChannel: MethodChannel? = null

    /**
     * Pending reply for a Flutter file-pick call. The legacy channel stores it here, and
     * onActivityResult answers it once for request code 235 and then clears it.
     */
    var flutterFilePickerResult: MethodChannel.Result? = null
    private lateinit var mainAppStateFlutterEventChannel: EventChannel
    private var notificationManager: NotificationManagerCompat? = null
    /**
     * Set only while Dart listens on the main-app-state event channel, and dropped on cancel or
     * dispose.
     */
    var flutterEventStoreSubscription: FwSubscription? = null
    /**
     * Collects the per-store channel subscriptions so that disposeFlutter can clear them all in
     * one call.
     */
    private val flutterCoreChannelSubscriptions = FwCompositeSubscriptions()

    /**
     * Created on first use, which can be a Dart call, a store channel declining a call, or launch
     * extras in onCreate. The user alert is bound to this activity before the channel exists, and
     * every callback points back into this activity.
     */
    val legacyFlutterPlatformChannel by lazy {
        userAlert.initWith(this)
        FlutterPlatformChannel(
            coroutineContext,
            tracker,
            ::validateFile,
            ::getDownloadFilePath,
            { userAlert.showError(it.orEmpty()) },
            { userAlert.showInfo(it.orEmpty()) },
            { userAlert.showSuccess(it.orEmpty()) },
            ::startActivity,
            ::pickFilePath,
            ::isIgnoringBatteryOptimizations,
            ::requestIgnoreBatteryOptimization,
            ::restartApplicationEnvironment
        )
    }

    /**
     * Created lazily, so the first of configureFlutterEngine, getUnreadCount or
     * restartApplicationEnvironment builds it. The constructor references are passed as factories
     * rather than as built instances.
     */
    private val rootStoreFlutterChannelActual by lazy {
        RootStoreFlutterChannelActual(::FwSendBirdImpl, ::FwGroupChannelQueryImpl, { tracker })
    }

    /**
     * Handles the camera, the multi-file picker and the Flutter single-file picker. The Flutter
     * picker (code 235) is checked separately from the first two, so it still runs after either of
     * them.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The camera URI is read and cleared first, so a later result can never reuse a photo from
        // an earlier capture.
        val photoUri = viewModel.uriTakePhoto
        viewModel.uriTakePhoto = null

        // A pending camera URI wins whatever the request code is, and the caller's request code is
        // echoed back with the path.
        if (resultCode == RESULT_OK && photoUri != null) {
            filePickerViewModel.filePickerResult.value = FilePickerResult(
                listOf(Uri.fromFile(File(RealFilePathUtil.getPath(this, photoUri))).toString()),
                requestCode
            )
        } else if (resultCode == RESULT_OK && listOf(233, 234).contains(requestCode) && data != null) {
            // A single pick may arrive in data.data with no clipData, which counts as zero here.
            val count = data.clipData?.itemCount ?: 0
            when {
                (count == 0) -> {
                    data.data?.let {
                        val file = kotlin.runCatching { File(RealFilePathUtil.getPath(this, it)) }
                        if (file.isSuccess) {
                            filePickerViewModel.filePickerResult.value = FilePickerResult(
                                listOf(Uri.fromFile(file.getOrThrow()).toString()),
                                requestCode
                            )
                        }
                        // Runs only on failure, so a success is never logged.
                        file.onFailure {ex ->
                            FwLogger.logError(ex)
                        }
                    }
                }
                (count <= 10) -> {
                    data.clipData?.let {
                        val list = (0 until count).mapNotNull { index ->
                            val uri = it.getItemAt(index).uri
                            kotlin.runCatching { Uri.fromFile(File(RealFilePathUtil.getPath(this, uri))).toString() }
                                .onFailure { ex -> FwLogger.logError(ex) }.getOrNull()
                        }
                        filePickerViewModel.filePickerResult.value = FilePickerResult(
                            list,
                            requestCode
                        )
                    }
                }
            }
        }
        // Reply path for the Flutter picker. Every outcome answers the saved Result once, with
        // null on cancel or when no path can be resolved.
        if (requestCode == 235) {
            if (resultCode == RESULT_OK) {
                var filePath: String? = null
                data?.data?.let {
                    filePath = RealFilePathUtil.getPath(this@MainActivity, it)
                }

                // The resolved path is URL-path-encoded before it reaches Dart. For example, a
                // space becomes %20.
                var encodedPath = if (data == null || filePath == null) null else filePath!!.encodeURLPath()
                flutterFilePickerResult?.success(encodedPath)
            } else {
                flutterFilePickerResult?.success(null)
            }
            // Cleared so that a later 235 result cannot reply to a call that has already been
            // answered.
            flutterFilePickerResult = null
        }
    }

    /**
     * Only Attachment actions open a picker, and every other action is ignored. Results come back
     * to onActivityResult under action.requestCode.
     */
    fun handleFileAction(action: FilePickerRequestAction) {
        when (action) {
            is FilePickerRequestAction.Attachment -> {
                Intent(Intent.ACTION_GET_CONTENT).apply {
                    type = "file/*"
                    // Every supported file type adds its MIME type, and only NOT_SUPPORT is left
                    // out.
                    val mimeTypes = FwFileType.values().filterNot { it == FwFileType.NOT_SUPPORT }.map { it.mimeType }
                    putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes.toTypedArray())
                    addCategory(Intent.CATEGORY_OPENABLE)
                    putExtra(Intent.EXTRA_LOCAL_ONLY, true)
                    // Multiple selection is allowed only when numLimit > 1, so a limit of 1 gives
                    // false and a limit of 5 gives true.
                    putExtra(Intent.EXTRA_ALLOW_MULTIPLE, action.numLimit > 1)
                    startActivityForResult(this, action.requestCode)
                }
            }
            else -> Unit
        }
    }

    /**
     * Called by the Flutter embedding with the engine. Plugins are registered first, then native
     * channels, then the store channels, and initFlutter runs last.
     */
    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        GeneratedPluginRegistrant.registerWith(flutterEngine)
        flutterEngine.plugins.add(RestartPlugin())
        sendbirdFlutter = SendBirdFlutter.getInstance(
            flutterEngine.dartExecutor, rootStoreFlutterChannelActual
        )

        setupPlatformChannel(flutterEngine)

        mainAppStateFlutterEventChannel = EventChannel(flutterEngine.dartExecutor,
            "com.galnoro.app/event/mainAppState")

        // Only the channel is created here; no call handler is set on it.
        firebasePlatformChannel = MethodChannel(flutterEngine.dartExecutor,
            "com.galnoro.app/method/firebase")

        notificationManager = NotificationManagerCompat.from(this)

        // One method channel for each store, named by that store.
        rootStoreFlutterChannelActual.storeChannels.forEach { flutterChannelActual ->
            val channel = MethodChannel(flutterEngine.dartExecutor, flutterChannelActual.methodChannelName)
            channel.setMethodCallHandler { call, result ->
                val methodAction = FlutterMethodActual(
                    call.method, call.arguments?.toString().orEmpty()
                )
                when {
                    // Returning false means the store did not handle the call, so the legacy
                    // channel answers it. Otherwise Dart gets a null success.
                    !flutterChannelActual.invokeMethod(methodAction) -> {
                        legacyFlutterPlatformChannel.onMethodCall(call, result)
                    }
                    else -> result.success(null)
                }
            }
            // State and events are sent to Dart as method invocations on the store's own channel.
            flutterCoreChannelSubscriptions += flutterChannelActual.flutterState.subscribe {
                channel.invokeMethod(it.method, it.argument)
            }
            flutterCoreChannelSubscriptions += flutterChannelActual.flutterEvent.subscribe {
                channel.invokeMethod(it.method, it.argument)
            }
            flutterChannelActual.nativeError.handleErrors(flutterCoreChannelSubscriptions)
            flutterCoreChannelSubscriptions += flutterChannelActual.nativeEvent.subscribe {
                // RetrySuccess refreshes the unread count, and ShowAppRatingDialog is ignored.
                when (it) {
                    is InboxStoreEvent.RetrySuccess -> getUnreadCount()
                    is InboxStoreEvent.ShowAppRatingDialog -> Unit
                }
            }
        }
        mainAppStateFlutterEventChannel
            .setStreamHandler(object : EventChannel.StreamHandler {
                // Each new store state is emitted to the Dart listener.
                override fun onListen(arguments: Any?, events: EventChannel.EventSink) {
                    flutterEventStoreSubscription = store.state.subscribe { events.success(it.stringify()) }
                }

                override fun onCancel(arguments: Any?) {
                    flutterEventStoreSubscription?.unsubscribe()
                }
            })
        initFlutter(flutterEngine)
    }

    /**
     * Registers the app-availability plugin and the core call/preferences channel, then registers
     * the store channels again over the binary messenger.
     */
    fun initFlutter(flutterEngine: FlutterEngine) {
        AppAvailability.registerWith(flutterEngine,this)

        val flutterChannel = MethodChannel(flutterEngine.dartExecutor, "co.galnoro.mobile/core")
                // Handles call audio, the foreground call service and legacy stored credentials,
                // and passes any other method to the legacy channel.
                flutterChannel.setMethodCallHandler { methodCall, result ->
                    when {
                        methodCall.method == "toggleSpeaker" -> {
                            // Dart must send "enable". If it is missing, the !! throws instead of
                            // replying.
                            val isSpeakerOn = methodCall.argument<Boolean>("enable")!!
                            val am: AudioManager = applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                            // Speaker on switches to communication mode and turns Bluetooth SCO
                            // off.
                            if (isSpeakerOn) {
                                am.mode = AudioManager.MODE_IN_COMMUNICATION
                                am.isSpeakerphoneOn = true
                                am.stopBluetoothSco()
                                am.isBluetoothScoOn = false
                            } else {
                                am.mode = AudioManager.MODE_NORMAL
                                am.isSpeakerphoneOn = false
                                // Speaker off uses SCO only when A2DP audio is active, and
                                // otherwise keeps SCO off.
                                if (am.isBluetoothA2dpOn) {
                                    am.startBluetoothSco()
                                    am.isBluetoothScoOn = true
                                } else {
                                    am.stopBluetoothSco()
                                    am.isBluetoothScoOn = false
                                }
                            }
                            // Replies with the speakerphone state read back from AudioManager, not
                            // with the value that was requested.
                            result.success(am.isSpeakerphoneOn)
                        }
                        methodCall.method == "startAgoraForegroundService" -> {
                            // contentTitle is required in the same way, through !!.
                            val contentTitle = methodCall.argument<String>("contentTitle")!!
                            AgoraForegroundService.startAgoraService(
                                applicationContext,
                                contentTitle
                            )
                            result.success(true)
                        }
                        methodCall.method == "stopAgoraForegroundService" -> {
                            AgoraForegroundService.stopAgoraService(applicationContext)
                            result.success(true)
                        }
                        // The three "getOld" calls read one private preferences file and reply
                        // with null when a key is absent.
                        methodCall.method == "getOldAccessToken" ->
                            result.success(
                                getSharedPreferences("group.galnoro.preference.user", Context.MODE_PRIVATE)
                                    .getString("accessToken", null)
                            )
                        methodCall.method == "getOldUserId" ->
                            result.success(
                                getSharedPreferences("group.galnoro.preference.user", Context.MODE_PRIVATE)
                                    .getString("userId", null)
                            )
                        methodCall.method == "getOldDeviceId" ->
                            result.success(
                                getSharedPreferences("group.galnoro.preference.user", Context.MODE_PRIVATE)
                                    .getString("uuid", null)
                            )
                        else -> legacyFlutterPlatformChannel.onMethodCall(methodCall, result)
                    }
                }

                // Flutter's messenger keeps one handler per channel name, so these handlers
                // replace the ones set in configureFlutterEngine, and the subscriptions made there
                // are dropped first, so each state and event reaches Dart once.
                flutterCoreChannelSubscriptions.clear()
                rootStoreFlutterChannelActual.storeChannels.forEach { flutterChannelActual ->
                    val channel = MethodChannel(flutterEngine.dartExecutor.binaryMessenger, flutterChannelActual.methodChannelName)
                    channel.setMethodCallHandler { call, result ->
                        val methodAction = FlutterMethodActual(
                            call.method, call.arguments?.toString().orEmpty()
                        )
                        when {
                            !flutterChannelActual.invokeMethod(methodAction) -> {
                                legacyFlutterPlatformChannel.onMethodCall(call, result)
                            }
                            else -> result.success(null)
                        }
                    }
                    flutterCoreChannelSubscriptions += flutterChannelActual.flutterState.subscribe {
                        channel.invokeMethod(it.method, it.argument)
                    }
                    flutterCoreChannelSubscriptions += flutterChannelActual.flutterEvent.subscribe {
                        channel.invokeMethod(it.method, it.argument)
                    }
                    flutterChannelActual.nativeError.handleErrors(flutterCoreChannelSubscriptions)
                    flutterCoreChannelSubscriptions += flutterChannelActual.nativeEvent.subscribe {
                        // Only RetrySuccess causes an action here.
                        when (it) {
                            is InboxStoreEvent.RetrySuccess -> getUnreadCount()
                        }
                    }
                }
    }

    /**
     * Subscribes to the store's restart trigger; each emission restarts the chat and app
     * environment.
     */
    fun observeStore() {
        subscriptions += store.triggerRestartEnvironment.subscribe { restartApplicationEnvironment() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Notification channels exist only from API 26, so older versions skip this block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // The sound comes from a raw resource addressed by its android.resource URI.
            val soundUri = Uri.parse("android.resource://${packageName}/${R.raw.sound_push_notification}")
            val soundAttributes =AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()

            // The channel id comes from a string resource, while the visible name is the literal.
            // Creating an existing id again does not reset the user's settings.
            val defaultChannel = NotificationChannel(
                getString(R.string.default_push_notification_channel),
                "Default",
                NotificationManager.IMPORTANCE_HIGH
            )
            defaultChannel.enableVibration(true)
            defaultChannel.setSound(soundUri, soundAttributes)
            notificationManager.createNotificationChannel(defaultChannel)

            val conferenceCallSoundUri = Uri.parse("android.resource://${packageName}/${R.raw.sound_instantmeet_push_notification}")
            val conferenceCallChannel = NotificationChannel(
                getString(R.string.instant_meet_push_notification_channel),
                "InstantMeet",
                NotificationManager.IMPORTANCE_HIGH
            )
            conferenceCallChannel.enableVibration(true)
            conferenceCallChannel.setSound(conferenceCallSoundUri, soundAttributes)
            notificationManager.createNotificationChannel(conferenceCallChannel)

            // No sound or vibration is set on the foreground-call channel.
            val agoraForegroundNotificationChannel =
                NotificationChannel(
                    getString(R.string.agora_foreground_notification_channel),
                    "AgoraForeground",
                    NotificationManager.IMPORTANCE_HIGH,
                )
            notificationManager.createNotificationChannel(agoraForegroundNotificationChannel)
        }
        // The tracker is shared with the store for the activity's lifetime and is set back to null
        // in onDestroy.
        store.tracker = tracker
        observeStore()

        // Each picker request first checks storage and camera permissions.
        subscriptions += filePickerViewModel.requestFilePicker.subscribe {
            Dexter.withActivity(this)
                .withPermissions(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                ).withListener(object : MultiplePermissionsListener {
                    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                        // All three permissions granted means the picker opens at once.
                        if (report.grantedPermissionResponses.size == 3) {
                            handleFileAction(it)
                        } else {
                            // Otherwise the permissions are requested once more, and the picker
                            // opens whatever that second report contains.
                            Dexter.withActivity(this@MainActivity)
                                .withPermissions(
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.CAMERA
                                ).withListener(object : MultiplePermissionsListener {
                                    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                                        handleFileAction(it)
                                    }

                                    override fun onPermissionRationaleShouldBeShown(
                                        permissions: MutableList<PermissionRequest>,
                                        token: PermissionToken
                                    ) {
                                        // Continues straight to the system dialog without showing
                                        // a rationale of its own.
                                        token.continuePermissionRequest()
                                    }
                                })
                                .check()
                        }
                    }

                    override fun onPermissionRationaleShouldBeShown(
                        permissions: MutableList<PermissionRequest>,
                        token: PermissionToken
                    ) {
                        token.continuePermissionRequest()
                    }
                })
                .check()
        }

        // Launch extras are kept on the legacy channel instead of being sent to Dart right away,
        // and this access also creates that channel.
        if (intent.extras != null) {
            legacyFlutterPlatformChannel.pendingPushExtras = intent.extras!!
        }
    }

    override fun onBackPressed() {
        // any stops at the first interceptor that returns true, so the interceptors after it are
        // not invoked.
        val consumedByFlutter = onBackPressedInterceptorMap.values.any {
            it.invoke()
        }
        if (!consumedByFlutter) {
            super.onBackPressed()
        }
    }

    /**
     * Sends a push tap to Dart. order_code takes priority over url, and a bundle with neither key
     * sends nothing.
     */
    private fun handleIntentExtra(bundle: Bundle) {
        val flutterEngine = flutterEngine
        // When no engine is attached, the extras are dropped.
        if (flutterEngine != null) {
            println("Push Notification -> Handle Intent Extra")
            MethodChannel(
                flutterEngine.dartExecutor,
                "co.galnoro.mobile/push-notification"
            ).let {
                if (bundle.containsKey("order_code")) {
                    it.invokeMethod(
                        "openOrderWithOrderCode", hashMapOf(
                            "order_code" to bundle.getString("order_code"),
                            "custom_type" to bundle.getString("custom_type")
                        )
                    )
                } else if (bundle.containsKey("url")) {
                    it.invokeMethod(
                        "openUrl", hashMapOf(
                            "url" to bundle.getString("url"),
                            "app_link_type" to bundle.getString("app_link_type", "EXT_APP")
                        )
                    )
                }
            }
        }
    }

    /**
     * Extras from a new intent are sent to Dart at once, unlike those in onCreate.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        println("APPDEBUG onNewIntent ${intent.data}")
        if (intent.extras != null) {
            handleIntentExtra(intent.extras!!)
        }
        // Stores the new intent so that later getIntent calls return it.
        setIntent(intent)
    }

    /**
     * The chat handlers are removed before disconnecting, so old listeners cannot fire during the
     * restart.
     */
    fun restartApplicationEnvironment() {
        SendBird.removeAllConnectionHandlers()
        SendBird.removeAllChannelHandlers()
        SendBird.removeAllUserEventHandlers()
        // Rebuilding runs inside the disconnect callback, so init starts only after the disconnect
        // completes. The app store restarts last.
        SendBird.disconnect {
            (application as MainApplication).initSendbird()
            (application as MainApplication).initFacebook()
            rootStoreFlutterChannelActual.resetStores()
            initialLocale()

            store.restartAppEnvironment()
        }
    }

    fun setupPlatformChannel(flutterEngine: FlutterEngine) {
        // Methods that match neither branch get no reply on this channel.
        val channel = MethodChannel(flutterEngine.dartExecutor, "co.galnoro.mobile/native")
        channel.setMethodCallHandler { call, result ->
            when {
                call.method == "getUserAgent" ->
                    result.success(AppCoreModule().provideUserPreference().userAgent)

                call.method == "openAppStore" -> {
                    val intent = Intent()
                    // Opens this app's store page with the store's package set explicitly.
                    intent.data = Uri.parse("market://details?id=com.galnoro.app")
                    intent.setPackage("com.android.vending")
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Stops the state stream, clears the channel subscriptions, then disposes every store channel.
     * It runs from onDestroy.
     */
    fun disposeFlutter() {
        flutterEventStoreSubscription?.unsubscribe()
        flutterCoreChannelSubscriptions.clear()
        rootStoreFlutterChannelActual.storeChannels.forEach {
            it.dispose()
        }
    }

    /**
     * Keeps the Flutter call's reply and opens the system picker under request 235, which
     * onActivityResult answers.
     */
    private fun pickFilePath(result: MethodChannel.Result) {
        flutterFilePickerResult = result
        val intent = Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE)
        startActivityForResult(intent, 235)
    }

    /**
     * Null when the file exists and its type is one of FwFileType's; otherwise the message to show.
     */
    private fun validateFile(filePath: String): String? {
        val file = File(filePath)
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase())
        return when {
            !file.isFile -> getString(R.string.alert_file_not_found)
            FwFileType.values().none { it != FwFileType.NOT_SUPPORT && it.mimeType == mimeType } ->
                getString(R.string.alert_file_not_supported)
            else -> null
        }
    }

    private fun getDownloadFilePath(): String? = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.path

    private fun isIgnoringBatteryOptimizations(): Boolean =
        (getSystemService(POWER_SERVICE) as PowerManager).isIgnoringBatteryOptimizations(packageName)

    private fun requestIgnoreBatteryOptimization() {
        startActivity(Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:$packageName")))
    }

    /**
     * Asks the NotificationStore for the unread count. If no store has that name, nothing happens.
     */
    private fun getUnreadCount() {
        rootStoreFlutterChannelActual.storeChannels.find {
            it.storeName == "NotificationStore"
        }?.invokeMethod(FlutterMethodActual("NotificationStore.GetUnreadCount", ""))
    }

    /**
     * Chat bridge and tracker are released and Flutter is disposed before the superclass tears the
     * activity down.
     */
    override fun onDestroy() {
        sendbirdFlutter?.onCleared()
        sendbirdFlutter = null
        store.tracker = null
        disposeFlutter()
        super.onDestroy()
    }
}
