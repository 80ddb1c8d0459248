/*
 * Chat group channel contract: identity and metadata getters, last message, members and unread
 * count, sending or replying to messages, marking as read, refresh, and an observable event
 * stream.
 */
package co.galnoro.core.sendbird

import co.galnoro.core.observable.FwObservable
import com.sendbird.android.UserMessageParams

interface FwGroupChannel {
    val channelUrl: String

    fun lastMessage(): ChatMessage?

    fun sendUserMessage(message: String, customType: String?, data: String?): ChatUserMessage

    val name: String

    val customType: String?

    val data: String?

    fun markAsRead()

    val members: List<ChatUser>

    val unreadMessageCount: Int

    /** The outcome of each message sent through this channel. */
    val event: FwObservable<SendBirdChannelEventUserMessageSent>

    val isMessagesLoading: Boolean

    fun refresh(callback: (ChatException?) -> Unit)

    /**
     * Reply reports its result through the callback, while sendUserMessage returns the message
     * directly.
     */
    fun replyUserMessage(message: String, parentMessageId: String, callback: (ChatUserMessage) -> Unit)

    fun setChatUserMessageCache(message: ChatUserMessage)

    /** Fetches the channel's messages again and moves the loaded range to the newest message. */
    fun refreshMessages(callback: (List<ChatMessage>) -> Unit)

    /** Widens the loaded range by up to prevLimit older and nextLimit newer messages and returns those. */
    fun loadMoreMessages(prevLimit: Int, nextLimit: Int): List<ChatMessage>

    fun sendUserMessage(params: UserMessageParams, callback: (ChatMessage?, ChatException?) -> Unit)
}
