/*
 * Sealed set of singleton reconnect events, so an exhaustive when over them needs no else branch.
 */
package co.galnoro.core.sendbird

sealed class SendBirdConnectionEvent {
    object OnReconnectStarted : SendBirdConnectionEvent()
    object OnReconnectSucceeded : SendBirdConnectionEvent()
    object OnReconnectFailed : SendBirdConnectionEvent()
}
