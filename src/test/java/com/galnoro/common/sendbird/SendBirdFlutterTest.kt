/*
 * Exercises the chat bridge through its method channel and its channel-event stream, on a bare
 * DartExecutor with no activity or engine. The test resets the SendBirdFlutter singleton and
 * registers it on that executor with a root store channel. It then connects, registers a handler,
 * listens for channel events, sends a message and reads messages back. That order matters: reading
 * and sending rely on the earlier connect.
 */
package com.galnoro.common.sendbird

import android.app.Activity
import android.app.Application
import co.galnoro.base.android.tracker.FwTrackerAndroid
import co.galnoro.common.sendbird.FwGroupChannelQueryImpl
import co.galnoro.common.sendbird.FwSendBirdImpl
import co.galnoro.core.AndroidAppContext
import co.galnoro.core.flutterchannel.RootStoreFlutterChannelActual
import com.sendbird.android.SendBird
import example.Dart
import io.flutter.embedding.engine.dart.DartExecutor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Dart's calls on SendBirdFlutter's channels, against the chat stand-in as user u-1001. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SendBirdFlutterTest {
    private val method = "co.galnoro.app/sendbird/method"
    private val channelEvents = "co.galnoro.app/sendbird/event/channel"

    @Test
    fun job12_dartConnectsReadsAndSendsThroughTheBridge() {
        val app = RuntimeEnvironment.getApplication()
        AndroidAppContext.app = app
        SendBird.init("chat-standin", app)
        val dart = Dart(DartExecutor())
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        // Drops any instance from an earlier test, so getInstance binds to this executor.
        SendBirdFlutter.clearInstance()
        SendBirdFlutter.getInstance(
            dart.executor,
            RootStoreFlutterChannelActual(::FwSendBirdImpl, ::FwGroupChannelQueryImpl, { FwTrackerAndroid(activity) })
        )
        val wrong = dart.call(method, "connect", mapOf("userId" to "u-1001", "chatToken" to "sb-wrong"))!!
        // A wrong chat token replies an error list of code, message and null details.
        assertEquals(listOf("400302", "Invalid access token.", null), wrong.value)
        val user = dart.call(method, "connect", mapOf("userId" to "u-1001", "chatToken" to "sb-u1001-2e6f0d"))!!
        // A valid token replies the connected user as JSON text.
        assertTrue(user.toString(), (user.value as String).contains("\"userId\":\"u-1001\""))
        assertEquals("success", dart.call(method, "initHandler", mapOf("identifier" to "dart"))!!.kind)
        dart.call(channelEvents, "listen")
        // The unread total arrives as a plain Int.
        assertEquals(3, dart.call(method, "getTotalUnreadCount")!!.value)

        val url = "sendbird_group_channel_order_3004"
        val sent = dart.call(method, "sendUserMessage", mapOf("channelUrl" to url, "message" to "Sorry again for the cancellation"))!!
        assertTrue(sent.toString(), (sent.value as String).contains("Sorry again for the cancellation"))
        // Event values are JSON text. Only events that mention the channel URL count, and the send
        // above produces at least two of them.
        val events = { dart.sent(channelEvents).map { it.value as String }.filter { url in it } }
        Dart.runUntil(2000) { events().size >= 2 }
        assertTrue(events().toString(), events().any { "onChannelChanged" in it } && events().any { "onUserMessageSent" in it })
        assertEquals("success", dart.call(method, "refreshMessages", mapOf("channelUrl" to url))!!.kind)
        val loaded = dart.call(method, "loadMoreMessages", mapOf("channelUrl" to url, "prevLimit" to 1, "nextLimit" to 0))!!
        // Asking for one message before and none after returns a list holding only the message
        // just sent.
        assertTrue(loaded.toString(), (loaded.value as List<*>).single().toString().contains("Sorry again for the cancellation"))
        // An unknown channel URL replies error.
        assertEquals("error", dart.call(method, "getName", mapOf("channelUrl" to "sendbird_group_channel_absent"))!!.kind)
        // Uses the same identifier that initHandler registered.
        assertEquals("success", dart.call(method, "clearHandler", mapOf("identifier" to "dart"))!!.kind)
    }
}
