/*
 * Checks that FwGroupChannelQueryImpl pages through group channels until none are left. After
 * connecting to the chat service, refreshQuery asks for pages of two. Each RefreshResult or
 * NextResult is recorded as its list of channel URLs, and next is called while hasNext holds. The
 * test expects three pages of two, two and one, holding five distinct channels. One more next call
 * should give a single empty page and leave hasNext false.
 */
package co.galnoro.common.sendbird

import android.app.Application
import co.galnoro.core.sendbird.ChatResult
import co.galnoro.core.sendbird.FwGroupChannel
import co.galnoro.core.sendbird.FwGroupChannelQueryEvent
import com.sendbird.android.SendBird
import example.Dart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FwGroupChannelQueryImplTest {
    @Test
    fun pagingStopsWhenThereIsNoNextPage() {
        SendBird.init("chat-standin", RuntimeEnvironment.getApplication())
        var connected = false
        SendBird.connect("u-1001", "sb-u1001-2e6f0d") { user, _ -> connected = user != null }
        // The query needs a connected session, so the test waits until the connect callback
        // reports a user.
        Dart.runUntil(5000) { connected }
        val query = FwGroupChannelQueryImpl()
        val pages = mutableListOf<List<String>>()
        query.event.subscribe { event ->
            val result = (event as? FwGroupChannelQueryEvent.RefreshResult)?.result ?: (event as FwGroupChannelQueryEvent.NextResult).result
            pages += ((result as ChatResult.Success).data as List<*>).map { (it as FwGroupChannel).channelUrl }
        }
        query.refreshQuery(emptyList(), "", false, "u-1001", 2)
        // Only RefreshResult can arrive before the loop, so this first page is the refreshQuery
        // answer.
        Dart.runUntil(2000) { pages.size == 1 }
        while (query.hasNext()) {
            val before = pages.size
            query.next()
            // Waiting for the page count to grow keeps each next call from starting before the
            // previous page has arrived.
            Dart.runUntil(2000) { pages.size > before }
        }
        assertEquals(listOf(2, 2, 1), pages.map { it.size })
        assertEquals(5, pages.flatten().toSet().size)
        query.next()
        Dart.runUntil(2000) { pages.size == 4 }
        assertEquals(emptyList<String>(), pages[3])
        assertFalse(query.hasNext())
    }
}
