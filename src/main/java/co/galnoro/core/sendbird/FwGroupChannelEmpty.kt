/*
 * Implements FwGroupChannel with nothing behind it, where every property is empty, zero, false or
 * null and every action returns at once without effect. Sending still returns a ChatUserMessage,
 * so callers get a non-null result that has no identity, no channel and no content.
 */
package co.galnoro.core.sendbird

import co.galnoro.core.observable.FwObservable
import co.galnoro.core.observable.FwSingleEventRelay
import com.sendbird.android.UserMessageParams

class FwGroupChannelEmpty : FwGroupChannel {
    /**
     * Each instance creates its own relay, and no code in this class emits on it.
     */
    override val event: FwObservable<SendBirdChannelEventUserMessageSent> = FwSingleEventRelay()
    override val members: List<ChatUser>
        get() = emptyList()

    override fun replyUserMessage(message: String, parentMessageId: String, callback: (ChatUserMessage) -> Unit) {
    }

    /**
     * Returning null tells callers that the channel has no messages.
     */
    override fun lastMessage(): ChatMessage? = null

    override fun setChatUserMessageCache(message: ChatUserMessage) {
    }

    override fun markAsRead() {
    }

    /**
     * The message, customType and data arguments are ignored. The returned message has messageId 0
     * and a sender with an empty id, and it is never sent anywhere.
     */
    override fun sendUserMessage(message: String, customType: String?, data: String?): ChatUserMessage {
        return ChatUserMessage(
            messageId = 0,
            channelUrl = "",
            data = "",
            customType = "",
            createdAt = 0,
            updatedAt = 0,
            mentionType = ChatMentionType.USERS,
            mentionUserIds = emptyList(),
            metaArray = emptyMap(),
            readMembers = emptyList(),
            originalUserMessage = null,
            sender = ChatUser(
                userId = "",
                friendName = null,
                metaData = null,
                nickname = null,
                profileUrl = null,
                friendDiscoveryKey = null,
                connectionStatus = ChatUserConnectionStatus.NON_AVAILABLE,
                lastSeenAt = 0,
                isActive = false
            ),
            requestId = "",
            message = "",
            translations = emptyMap(),
        )
    }

    override val channelUrl: String
        get() = ""
    override val customType: String?
        get() = null
    override val data: String?
        get() = null
    override val name: String
        get() = ""

    override val unreadMessageCount: Int
        get() = 0
    override val isMessagesLoading: Boolean
        get() = false

    override fun refresh(callback: (ChatException?) -> Unit) {
    }

    override fun refreshMessages(callback: (List<ChatMessage>) -> Unit) {
    }

    override fun loadMoreMessages(prevLimit: Int, nextLimit: Int): List<ChatMessage> = emptyList()

    override fun sendUserMessage(params: UserMessageParams, callback: (ChatMessage?, ChatException?) -> Unit) {
    }
}
