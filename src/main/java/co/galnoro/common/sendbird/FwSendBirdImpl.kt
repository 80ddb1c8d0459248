/*
 * Bridges the SendBird chat SDK's global static handlers to one observable event stream, and wraps
 * its connection state and login calls in the app's own types. initHandler registers a connection
 * handler and a channel handler under the same identifier. Their callbacks turn SDK channels,
 * messages and users into common models, wrap them in FwSendBirdEvent and write them to the shared
 * event relay. clearHandler must be given the same identifier to remove both handlers again.
 * connect does not connect right away: it returns a function that starts the SDK login once it is
 * called with a result callback.
 */
package co.galnoro.common.sendbird

import co.galnoro.core.observable.FwSingleEventRelay
import co.galnoro.core.sendbird.ChannelHandlerEvent
import co.galnoro.core.sendbird.FwSendBird
import co.galnoro.core.sendbird.FwSendBirdActiveUser
import co.galnoro.core.sendbird.FwSendBirdConnectionState
import co.galnoro.core.sendbird.FwSendBirdEvent
import co.galnoro.core.sendbird.FwSendBirdException
import co.galnoro.core.sendbird.SendBirdConnectionEvent
import com.sendbird.android.BaseChannel
import com.sendbird.android.BaseMessage
import com.sendbird.android.GroupChannel
import com.sendbird.android.SendBird
import com.sendbird.android.User

/**
 * Holds no state of its own besides the relay, so every registered identifier feeds the same event
 * stream.
 */
internal class FwSendBirdImpl : FwSendBird {
    /**
     * The only channel to consumers: each handler callback overwrites value with exactly one
     * wrapped event, so events from both handlers and from every identifier share this relay.
     */
    override val event = FwSingleEventRelay<FwSendBirdEvent>()

    /**
     * Both handlers are keyed by the same identifier, which is what lets clearHandler remove the
     * pair with a single argument; a caller should call clearHandler with that identifier when it
     * stops listening.
     */
    override fun initHandler(identifier: String) {
        // Only the three reconnect callbacks are forwarded, each as a ChannelHandler-free
        // ConnectionHandler event carrying no payload.
        SendBird.addConnectionHandler(identifier, object : SendBird.ConnectionHandler {
            override fun onReconnectStarted() {
                event.value = FwSendBirdEvent.ConnectionHandler(SendBirdConnectionEvent.OnReconnectStarted)
            }

            override fun onReconnectSucceeded() {
                event.value = FwSendBirdEvent.ConnectionHandler(SendBirdConnectionEvent.OnReconnectSucceeded)
            }

            override fun onReconnectFailed() {
                event.value = FwSendBirdEvent.ConnectionHandler(SendBirdConnectionEvent.OnReconnectFailed)
            }
        })
        SendBird.addChannelHandler(identifier, object : SendBird.ChannelHandler() {
            override fun onChannelChanged(channel: BaseChannel) {
                // The safe cast drops any channel that is not a GroupChannel, for example an open
                // channel, so no event is emitted for it; the same guard is repeated in every
                // callback whose SDK parameter is a BaseChannel.
                val groupChannel = channel as? GroupChannel ?: return
                event.value = FwSendBirdEvent.ChannelHandler(
                    ChannelHandlerEvent.ChannelChanged(
                        groupChannel.toCommonModel()
                    )
                )
            }

            // The message is converted with the group channel passed in, so the message model is
            // built against the same channel the event reports.
            override fun onMessageUpdated(channel: BaseChannel, message: BaseMessage) {
                val groupChannel = channel as? GroupChannel ?: return
                event.value = FwSendBirdEvent.ChannelHandler(
                    ChannelHandlerEvent.MessageUpdated(
                        groupChannel.toCommonModel(),
                        message.toCommonModel(groupChannel)
                    )
                )
            }

            // This callback already receives a GroupChannel, so no cast or filtering is needed and
            // every typing update is forwarded.
            override fun onTypingStatusUpdated(channel: GroupChannel) {
                event.value = FwSendBirdEvent.ChannelHandler(
                    ChannelHandlerEvent.TypingStatusUpdated(
                        channel.toCommonModel()
                    )
                )
            }

            // Join and leave events carry both the converted channel and the converted user who
            // joined or left.
            override fun onUserJoined(channel: GroupChannel, user: User) {
                event.value = FwSendBirdEvent.ChannelHandler(
                    ChannelHandlerEvent.UserJoined(
                        channel.toCommonModel(),
                        user.toCommonModel()
                    )
                )
            }

            override fun onChannelHidden(channel: GroupChannel) {
                event.value = FwSendBirdEvent.ChannelHandler(
                    ChannelHandlerEvent.ChannelHidden(
                        channel.toCommonModel()
                    )
                )
            }

            override fun onUserLeft(channel: GroupChannel, user: User) {
                event.value = FwSendBirdEvent.ChannelHandler(
                    ChannelHandlerEvent.UserLeft(
                        channel.toCommonModel(),
                        user.toCommonModel()
                    )
                )
            }

            override fun onChannelFrozen(channel: BaseChannel) {
                val groupChannel = channel as? GroupChannel ?: return
                event.value = FwSendBirdEvent.ChannelHandler(
                    ChannelHandlerEvent.ChannelFrozen(
                        groupChannel.toCommonModel()
                    )
                )
            }

            override fun onChannelUnfrozen(channel: BaseChannel) {
                val groupChannel = channel as? GroupChannel ?: return
                event.value = FwSendBirdEvent.ChannelHandler(
                    ChannelHandlerEvent.ChannelUnfrozen(
                        groupChannel.toCommonModel()
                    )
                )
            }

            // The message is converted with the group channel the same way as in onMessageUpdated.
            override fun onMessageReceived(channel: BaseChannel, message: BaseMessage) {
                val groupChannel = channel as? GroupChannel ?: return
                event.value = FwSendBirdEvent.ChannelHandler(
                    ChannelHandlerEvent.MessageReceived(
                        groupChannel.toCommonModel(),
                        message.toCommonModel(groupChannel)
                    )
                )
            }

            // Mute, unmute, ban and unban events all pair the group channel with the affected
            // user, and all are dropped for non-group channels.
            override fun onUserMuted(channel: BaseChannel, user: User) {
                val groupChannel = channel as? GroupChannel ?: return
                event.value = FwSendBirdEvent.ChannelHandler(
                    ChannelHandlerEvent.UserMuted(
                        groupChannel.toCommonModel(),
                        user.toCommonModel()
                    )
                )
            }

            override fun onUserBanned(channel: BaseChannel, user: User) {
                val groupChannel = channel as? GroupChannel ?: return
                event.value = FwSendBirdEvent.ChannelHandler(
                    ChannelHandlerEvent.UserBanned(
                        groupChannel.toCommonModel(),
                        user.toCommonModel()
                    )
                )
            }

            // Read receipt updates carry only the channel model, so consumers must read receipt
            // data from that model.
            override fun onReadReceiptUpdated(channel: GroupChannel) {
                event.value = FwSendBirdEvent.ChannelHandler(
                    ChannelHandlerEvent.ReadReceiptUpdated(
                        channel.toCommonModel()
                    )
                )
            }

            override fun onUserUnmuted(channel: BaseChannel, user: User) {
                val groupChannel = channel as? GroupChannel ?: return
                event.value = FwSendBirdEvent.ChannelHandler(
                    ChannelHandlerEvent.UserUnmuted(
                        groupChannel.toCommonModel(),
                        user.toCommonModel()
                    )
                )
            }

            // A null metadata map from the SDK becomes an empty map, and toMap copies a non-null
            // one into a read-only map, so consumers never get null or the SDK's mutable instance.
            override fun onMetaDataCreated(channel: BaseChannel, metaData: MutableMap<String, String>?) {
                val groupChannel = channel as? GroupChannel ?: return
                event.value = FwSendBirdEvent.ChannelHandler(
                    ChannelHandlerEvent.MetaDataCreated(
                        groupChannel.toCommonModel(),
                        metaData?.toMap() ?: emptyMap<String, String>()
                    )
                )
            }

            override fun onMetaDataUpdated(channel: BaseChannel, metaData: MutableMap<String, String>?) {
                val groupChannel = channel as? GroupChannel ?: return
                event.value = FwSendBirdEvent.ChannelHandler(
                    ChannelHandlerEvent.MetaDataUpdated(
                        groupChannel.toCommonModel(),
                        metaData?.toMap() ?: emptyMap<String, String>()
                    )
                )
            }

            override fun onUserUnbanned(channel: BaseChannel, user: User) {
                val groupChannel = channel as? GroupChannel ?: return
                event.value = FwSendBirdEvent.ChannelHandler(
                    ChannelHandlerEvent.UserUnbanned(
                        groupChannel.toCommonModel(),
                        user.toCommonModel()
                    )
                )
            }

            override fun onMentionReceived(channel: BaseChannel, message: BaseMessage) {
                val groupChannel = channel as? GroupChannel ?: return
                event.value = FwSendBirdEvent.ChannelHandler(
                    ChannelHandlerEvent.MentionReceived(
                        groupChannel.toCommonModel(),
                        message.toCommonModel(groupChannel)
                    )
                )
            }

            override fun onUserReceivedInvitation(
                channel: GroupChannel,
                inviter: User,
                invitees: MutableList<User>?
            ) {
                // TODO Handle do we need handle this?
            }

            // Only the deleted message's id is available here, so the event carries the channel
            // model and that id rather than a message model.
            override fun onMessageDeleted(channel: BaseChannel, messageId: Long) {
                val groupChannel = channel as? GroupChannel ?: return
                event.value = FwSendBirdEvent.ChannelHandler(
                    ChannelHandlerEvent.MessageDeleted(
                        groupChannel.toCommonModel(),
                        messageId
                    )
                )
            }

            // No channel object exists for a deleted channel, so only its URL is sent; channelType
            // is ignored, which means deletions of any channel type are forwarded, unlike the
            // cast-filtered callbacks.
            override fun onChannelDeleted(channelUrl: String, channelType: BaseChannel.ChannelType?) {
                event.value =
                    FwSendBirdEvent.ChannelHandler(ChannelHandlerEvent.ChannelDeleted(channelUrl))
            }

            // A null key list is replaced by an empty list; toList copies a non-null one, so later
            // changes to the SDK list do not reach consumers.
            override fun onMetaDataDeleted(channel: BaseChannel, keys: MutableList<String>?) {
                val groupChannel = channel as? GroupChannel ?: return
                event.value = FwSendBirdEvent.ChannelHandler(
                    ChannelHandlerEvent.MetaDataDeleted(
                        groupChannel.toCommonModel(),
                        keys?.toList() ?: emptyList<String>()
                    )
                )
            }

            // Same null-to-empty and copy handling as the metadata callbacks, here for counter
            // names mapped to their Int values.
            override fun onMetaCountersCreated(
                channel: BaseChannel,
                metaCounters: MutableMap<String, Int>?
            ) {
                val groupChannel = channel as? GroupChannel ?: return
                event.value = FwSendBirdEvent.ChannelHandler(
                    ChannelHandlerEvent.MetaCountersCreated(
                        groupChannel.toCommonModel(),
                        metaCounters?.toMap() ?: emptyMap<String, Int>()
                    )
                )
            }

            // Counter updates follow the same pattern: a null map becomes empty, and a non-null
            // one is copied before it is sent.
            override fun onMetaCountersUpdated(channel: BaseChannel, metaCounters: MutableMap<String, Int>?) {
                val groupChannel = channel as? GroupChannel ?: return
                event.value = FwSendBirdEvent.ChannelHandler(
                    ChannelHandlerEvent.MetaCountersUpdated(
                        groupChannel.toCommonModel(),
                        metaCounters?.toMap() ?: emptyMap<String, Int>()
                    )
                )
            }

            override fun onUserDeclinedInvitation(
                channel: GroupChannel,
                inviter: User,
                invitee: User
            ) {
                // TODO Handle do we need handle this?
            }

            // Deleted counters arrive as key names only; a null list becomes empty.
            override fun onMetaCountersDeleted(channel: BaseChannel, keys: MutableList<String>?) {
                val groupChannel = channel as? GroupChannel ?: return
                event.value = FwSendBirdEvent.ChannelHandler(
                    ChannelHandlerEvent.MetaCountersDeleted(
                        groupChannel.toCommonModel(),
                        keys?.toList() ?: emptyList<String>()
                    )
                )
            }

        })
    }

    /**
     * Removes both handlers that initHandler added under this identifier; after this, no further
     * events reach the relay from them.
     */
    override fun clearHandler(identifier: String) {
        SendBird.removeConnectionHandler(identifier)
        SendBird.removeChannelHandler(identifier)
    }

    /**
     * Reads the SDK's current global state on each call and maps each of its four values
     * one-to-one to the app enum; as a when expression it must cover every SDK state.
     */
    override val connectionState: FwSendBirdConnectionState
        get() = when (SendBird.getConnectionState()) {
            SendBird.ConnectionState.OPEN -> FwSendBirdConnectionState.OPEN
            SendBird.ConnectionState.CONNECTING -> FwSendBirdConnectionState.CONNECTING
            SendBird.ConnectionState.CLOSING -> FwSendBirdConnectionState.CLOSING
            SendBird.ConnectionState.CLOSED -> FwSendBirdConnectionState.CLOSED
        }

    /**
     * The returned function captures userId and accessToken; nothing is sent until it is invoked,
     * and each invocation starts a separate SDK connect that reports to the callback it was given.
     */
    override fun connect(
        userId: String,
        accessToken: String
    ): ((Function2<FwSendBirdActiveUser?, FwSendBirdException?, Unit>) -> Unit) {
        return {
            // The SDK result is passed on with nulls preserved: usually one of user or e is
            // non-null, and each is converted only when present, so the callback receives the
            // active user or the exception in the app's own types.
            SendBird.connect(userId, accessToken) { user, e ->
                it.invoke(
                    user?.toCommonModel(),
                    e?.toCommonModel()
                )
            }

        }
    }
}
