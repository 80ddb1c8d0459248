/*
 * Checks two relay rules. A state relay gives a new subscriber only the latest value, then each
 * change. A single-event relay keeps an undelivered value for its first subscriber and never feeds
 * a second one.
 */
package co.galnoro.core.observable

import org.junit.Assert.assertEquals
import org.junit.Test

class FwRelayTest {
    @Test
    fun stateRelayReplaysCurrentValueToNewSubscriber() {
        val relay = FwStateRelay<Int>()
        relay.value = 1
        relay.value = 2
        val seen = mutableListOf<Int>()
        relay.subscribe { seen += it }
        relay.value = 3
        assertEquals(listOf(2, 3), seen)
    }

    @Test
    fun singleEventReachesAtMostOneObserver() {
        val relay = FwSingleEventRelay<String>()
        val first = mutableListOf<String>()
        val second = mutableListOf<String>()
        relay.value = "early"
        relay.subscribe { first += it }
        relay.subscribe { second += it }
        relay.value = "next"
        assertEquals(listOf("early", "next"), first)
        // The second subscriber gets nothing, not even the value sent after it subscribed.
        assertEquals(emptyList<String>(), second)
    }
}
