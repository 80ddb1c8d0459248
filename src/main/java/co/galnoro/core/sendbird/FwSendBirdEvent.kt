/*
 * Wraps channel-handler and connection-handler events in one sealed type for exhaustive matching.
 */
package co.galnoro.core.sendbird

sealed class FwSendBirdEvent {
    data class ChannelHandler(val event: ChannelHandlerEvent) : FwSendBirdEvent()
    data class ConnectionHandler(val event: SendBirdConnectionEvent) : FwSendBirdEvent()
}
