/*
 * The start command (README): mvn -q test -Dtest=Start -Dcalls=example/calls.txt
 * Starts the stand-in backend, then MainApplication and MainActivity under Robolectric, and plays
 * Dart's part: each line of the calls file is "channel method JSON-arguments", made in order; each
 * reply (<) and everything native code sends to Dart (<<) is printed, and what Android is asked to
 * start or show (android:); a reply is printed when it comes. Lines on the channel "android" play Android's part instead:
 * "preferences/FILE {key: value}" stores values as Dart's shared_preferences (or an older app) would,
 * "newIntent {extras}" brings a new intent, "activityResult {resultCode, uri}" answers the activity
 * started last. Without -Dcalls it is skipped.
 */
package example

import android.app.Notification
import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.galnoro.app.MainActivity
import com.ryanheise.audioservice.AudioServicePlugin
import io.flutter.embedding.engine.dart.DartExecutor
import org.junit.Assume
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class Start {
    private val services = mutableMapOf<String, ServiceController<Service>>()
    private var lastStarted: Intent? = null
    private var toasts = 0

    @Test
    fun run() {
        val calls = System.getProperty("calls")
        Assume.assumeTrue("no -Dcalls=FILE", calls != null)
        Dart.startBackend()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val executor = AudioServicePlugin.getFlutterEngine(activity).dartExecutor
        executor.listener = DartExecutor.Listener {
            println("<< ${it.channel} ${it.kind}${it.method?.let { m -> " $m" } ?: ""} ${Dart.json(it.value)}")
        }
        val dart = Dart(executor)
        File(calls).readLines().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }.forEach { line ->
            println("> $line")
            val parts = line.split(Regex("\\s+"), 3)
            val (channel, method) = parts
            val arguments = Dart.fromJson(parts.getOrNull(2))
            var replied = channel == "android"
            if (!replied) {
                executor.dartInvoke(channel, method, arguments) { kind, value ->
                    replied = true
                    println("< $channel $method: $kind ${Dart.json(value)}")
                }
            } else {
                @Suppress("UNCHECKED_CAST") val args = arguments as Map<String, Any?>? ?: emptyMap()
                when {
                    method.startsWith("preferences/") -> activity.getSharedPreferences(method.substringAfter('/'), Context.MODE_PRIVATE)
                        .edit().apply {
                            args.forEach { (k, v) -> if (v is Boolean) putBoolean(k, v) else if (v is Long) putLong(k, v) else putString(k, v?.toString()) }
                        }.commit()
                    method == "newIntent" -> controller.newIntent(Intent().apply { args.forEach { (k, v) -> putExtra(k, v?.toString()) } })
                    method == "activityResult" -> shadowOf(activity).receiveResult(
                        lastStarted, (args["resultCode"] as Long).toInt(), args["uri"]?.let { Intent().setData(Uri.parse(it.toString())) }
                    )
                }
            }
            settle(executor) { replied }
            if (!replied) println("< $channel $method: (no reply yet)")
            showAndroid(activity)
        }
    }

    /**
     * Runs until the call is answered (or 3 s have passed) and nothing new has reached Dart for
     * 500 ms, or 10 s have passed. A reply that comes later is printed when it comes.
     */
    private fun settle(executor: DartExecutor, replied: () -> Boolean) {
        val start = System.currentTimeMillis()
        var count = -1
        var quietSince = 0L
        Dart.runUntil(10000) {
            if (executor.toDart.size != count) {
                count = executor.toDart.size
                quietSince = System.currentTimeMillis()
            }
            val now = System.currentTimeMillis()
            (replied() || now - start > 3000) && now - quietSince > 500
        }
    }

    /** Prints the activities started, runs the services started as Android would, and prints toasts. */
    @Suppress("UNCHECKED_CAST")
    private fun showAndroid(activity: MainActivity) {
        val app = shadowOf(activity.application)
        while (true) {
            val intent = app.nextStartedActivity ?: break
            lastStarted = intent
            println("android: activity started ${intent.toUri(0)}")
        }
        while (true) {
            val intent = app.nextStartedService ?: break
            val name = intent.component!!.className
            val service = services.getOrPut(name) { Robolectric.buildService(Class.forName(name) as Class<Service>, intent).create() }
            service.withIntent(intent).startCommand(0, 1)
            val shadow = shadowOf(service.get())
            if (shadow.isStoppedBySelf) {
                services.remove(name)?.destroy()
                println("android: service $name stopped, foreground notification removed: ${shadow.isForegroundStopped}")
            } else {
                val title = shadow.lastForegroundNotification?.extras?.getString(Notification.EXTRA_TITLE)
                println("android: service $name in the foreground: ${title != null}, notification title '$title'")
            }
        }
        if (ShadowToast.shownToastCount() != toasts) {
            toasts = ShadowToast.shownToastCount()
            println("android: toast '${ShadowToast.getTextOfLatestToast()}'")
        }
    }
}
