/*
 * Models each group-channel callback as one immutable value, so a handler can pass a single event
 * type on and consumers choose the case with a when over the sealed hierarchy. Every case exposes
 * the affected channel through the shared abstract property. Most cases also carry a payload such
 * as a message, a user, a message id or metadata keys.
 */
package co.galnoro.core.sendbird

/**
 * Because the class is sealed, a when that covers every subclass is exhaustive, so adding a case
 * here stops each such when from compiling until it handles the new event.
 */
sealed class ChannelHandlerEvent {

    abstract val channel: FwGroupChannel

    /**
     * Payloads here and in later cases are private, so outside code reads only channel; they still
     * count in the generated equals, hashCode and toString, so same-channel events with different
     * messages are unequal.
     */
    data class MessageReceived(
        override val channel: FwGroupChannel,
        private val message: ChatMessage
    ) : ChannelHandlerEvent()

    data class MessageUpdated(
        override val channel: FwGroupChannel,
        private val message: ChatMessage
    ) : ChannelHandlerEvent()

    data class MessageDeleted(
        override val channel: FwGroupChannel,
        private val messageId: Long
    ) : ChannelHandlerEvent()

    data class MentionReceived(
        override val channel: FwGroupChannel,
        private val message: ChatMessage
    ) : ChannelHandlerEvent()

    data class ReadReceiptUpdated(
        override val channel: FwGroupChannel
    ) : ChannelHandlerEvent()

    data class TypingStatusUpdated(
        override val channel: FwGroupChannel
    ) : ChannelHandlerEvent()

    data class UserJoined(
        override val channel: FwGroupChannel,
        private val user: ChatUser
    ) : ChannelHandlerEvent()

    data class UserLeft(
        override val channel: FwGroupChannel,
        private val user: ChatUser
    ) : ChannelHandlerEvent()

    data class UserBanned(
        override val channel: FwGroupChannel,
        private val user: ChatUser
    ) : ChannelHandlerEvent()

    data class UserUnbanned(
        override val channel: FwGroupChannel,
        private val user: ChatUser
    ) : ChannelHandlerEvent()

    data class UserMuted(
        override val channel: FwGroupChannel,
        private val user: ChatUser
    ) : ChannelHandlerEvent()

    data class UserUnmuted(
        override val channel: FwGroupChannel,
        private val user: ChatUser
    ) : ChannelHandlerEvent()

    /**
     * Map and list payloads are star-projected, so their key and element types are not fixed here.
     */
    data class MetaDataCreated(
        override val channel: FwGroupChannel,
        private val metaDataMap: Map<*, *>
    ) : ChannelHandlerEvent()

    data class MetaDataUpdated(
        override val channel: FwGroupChannel,
        private val keys: Map<*, *>
    ) : ChannelHandlerEvent()

    data class MetaDataDeleted(
        override val channel: FwGroupChannel,
        private val keys: List<*>
    ) : ChannelHandlerEvent()

    data class MetaCountersCreated(
        override val channel: FwGroupChannel,
        private val metaCounterMap: Map<*, *>
    ) : ChannelHandlerEvent()

    data class MetaCountersUpdated(
        override val channel: FwGroupChannel,
        private val keys: Map<*, *>
    ) : ChannelHandlerEvent()

    data class MetaCountersDeleted(
        override val channel: FwGroupChannel,
        private val keys: List<*>
    ) : ChannelHandlerEvent()

    data class ChannelChanged(
        override val channel: FwGroupChannel
    ) : ChannelHandlerEvent()

    /**
     * channel is declared in the body rather than the constructor, so equals, hashCode and
     * toString use only channelUrl.
     */
    data class ChannelDeleted(
        val channelUrl: String
    ) : ChannelHandlerEvent() {

        // A deleted channel has no channel object; a fresh empty one stands in.
        override val channel: FwGroupChannel
            get() = FwGroupChannelEmpty()
    }

    data class ChannelFrozen(
        override val channel: FwGroupChannel
    ) : ChannelHandlerEvent()

    data class ChannelUnfrozen(
        override val channel: FwGroupChannel
    ) : ChannelHandlerEvent()

    data class ChannelHidden(
        override val channel: FwGroupChannel
    ) : ChannelHandlerEvent()
}
