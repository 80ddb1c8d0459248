/*
 * Implements FwGroupChannel with nothing behind it, where every property is empty, zero, false or
 * null and every action returns at once without effect. Sending still returns a ChatUserMessage,
 * so callers get a non-null result that has no identity, no channel and no content.
 */
package co.galnoro.core.sendbird

import co.galnoro.core.observable.FwObservable
import co.galnoro.core.observable.FwSingleEventRelay

class FwGroupChannelEmpty : FwGroupChannel {
    /**
     * Each instance creates its own relay, and no code in this class emits on it.
     */
    override val event: FwObservable = FwSingleEventRelay()
    override val members: List<ChatUser>
        get() = emptyList()

    override fun replyUserMessage(text: String, parentMessageId: String, callback: (ChatUserMessage) -> Unit) {
    }

    /**
     * Returning null tells callers that the channel has no messages.
     */
    override fun lastMessage(): ChatMessage? = null

    override fun setChatUserMessageCache(userMessage: ChatUserMessage) {
    }

    override fun markAsRead() {
    }

    /**
     * The text, customType and data arguments are ignored. The returned message has messageId 0
     * and a sender with an empty id, and it is never sent anywhere.
     */
    override fun sendUserMessage(text: String, customType: String?, data: String?): ChatUserMessage {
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
                id = "",
                name = null,
                metadata = null,
                nickname = null,
                profileUrl = null,
                profileFile = null,
                connectStatus = ChatUserConnectionStatus.NON_AVAILABLE,
                lastActivityAt = 0,
                hasProfile = false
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

    override fun refresh() {
    }
}
