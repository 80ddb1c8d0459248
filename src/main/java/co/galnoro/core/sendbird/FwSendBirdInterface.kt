/*
 * Connection-level chat contract: connect returns a Function1, per-order handlers are added with
 * initHandler and removed with clearHandler for the same orderId, and events come through
 * getEvent.
 */
package co.galnoro.core.sendbird

import co.galnoro.core.observable.FwObservable

/** The connected user and a connect failure, in the common models. */
typealias FwSendBirdActiveUser = ChatUser
typealias FwSendBirdException = ChatException

interface FwSendBird {
    val connectionState: FwSendBirdConnectionState

    fun connect(userId: String, accessToken: String): ((Function2<FwSendBirdActiveUser?, FwSendBirdException?, Unit>) -> Unit)

    fun initHandler(orderId: String)

    fun clearHandler(orderId: String)

    val event: FwObservable<FwSendBirdEvent>
}
