/*
 * Runs the inbox store channel from end to end. The test starts the chat client, stores a
 * logged-in user with an order and a chat token, builds the root store channel and keeps only the
 * latest inbox state. After Init it waits for rooms, then compares order codes for the full list
 * and for the unread-only filter. A second test checks that an inbox item decodes when
 * displayOrderCode is absent.
 */
package co.galnoro.core.store.inbox

import android.app.Activity
import android.app.Application
import co.galnoro.base.android.tracker.FwTrackerAndroid
import co.galnoro.common.sendbird.FwGroupChannelQueryImpl
import co.galnoro.common.sendbird.FwSendBirdImpl
import co.galnoro.core.AndroidAppContext
import co.galnoro.core.di.AppCoreModule
import co.galnoro.core.extension.parse
import co.galnoro.core.flutterchannel.FlutterMethodActual
import co.galnoro.core.flutterchannel.RootStoreFlutterChannelActual
import com.sendbird.android.SendBird
import example.Dart
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Dart's calls on the inbox store channel, as user u-1001 of the chat seed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InboxStoreChannelTest {
    /**
     * Throws through !! if the key is missing.
     */
    private fun JsonObject.str(key: String) = this[key]!!.jsonPrimitive.content

    @Test
    fun job8_inboxListsTheUsersRoomsFilteredAsAsked() {
        val app = RuntimeEnvironment.getApplication()
        AndroidAppContext.app = app
        SendBird.init("chat-standin", app)
        AppCoreModule().provideUserPreference().apply {
            accessToken = "tok-u1001-7f3a9c"; userId = "u-1001"; hasOrder = true; chatToken = "sb-u1001-2e6f0d"
        }
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        val root = RootStoreFlutterChannelActual(::FwSendBirdImpl, ::FwGroupChannelQueryImpl, { FwTrackerAndroid(activity) })
        val inbox = root.storeChannels.first { it.storeName == "InboxStore" }
        var state = JsonObject(emptyMap())
        // Each state replaces the one before, so only the newest is ever examined.
        inbox.flutterState.subscribe { state = Json.parseToJsonElement(it.argument).jsonObject }
        // Waits until the state shows the requested filter and no load or page load in progress,
        // so a list left over from the other filter, or a half-loaded page, is not read.
        fun rooms(onlyUnread: Boolean): List<String> {
            Dart.runUntil(8000) { state.str("onlyUnread") == "$onlyUnread" && state.str("loading") == "false" && state.str("loadingMore") == "false" }
            return state["chatRooms"]!!.jsonArray.map { it.jsonObject.str("orderCode") }
        }

        assertTrue(inbox.invokeMethod(FlutterMethodActual("InboxStore.Init", "")))
        // Waits for the first non-empty room list before either filter is checked.
        Dart.runUntil(8000) { state["chatRooms"]!!.jsonArray.isNotEmpty() }
        // Active rooms, newest message first; the room without messages last.
        assertEquals(listOf("FW230002", "FW230003", "FW230006"), rooms(onlyUnread = false))
        assertTrue(inbox.invokeMethod(FlutterMethodActual("InboxStore.SetUnreadFilter", """{"isSetOnlyUnread":true}""")))
        // The unread list is not a subset of the first one: FW230005 appears only here.
        assertEquals(listOf("FW230002", "FW230005"), rooms(onlyUnread = true))
        inbox.invokeMethod(FlutterMethodActual("InboxStore.OnCleared", ""))
    }

    @Test
    fun inboxItemWithoutDisplayOrderCodeDecodes() {
        // The JSON has no displayOrderCode key; decoding still succeeds and the property comes out
        // null.
        val item = """{"id":"c-1","orderCode":"FW230002","type":"order","isActive":true}""".parse<InboxItem>()
        assertEquals(null, item.displayOrderCode)
    }
}
