/*
 * Implements FwGroupChannel over one chat SDK group channel. Reads go straight to the SDK channel.
 * Messages are fetched by refreshMessages and handed out range by range through loadMoreMessages.
 * Every user message loaded, sent or handed to setChatUserMessageCache is kept by id, so it can be
 * quoted later, and the outcome of every send is published on event.
 */
package co.galnoro.common.sendbird

import co.galnoro.core.observable.FwSingleEventRelay
import co.galnoro.core.sendbird.ChatException
import co.galnoro.core.sendbird.ChatMessage
import co.galnoro.core.sendbird.ChatUser
import co.galnoro.core.sendbird.ChatUserMessage
import co.galnoro.core.sendbird.FwGroupChannel
import co.galnoro.core.sendbird.SendBirdChannelEventUserMessageSent
import com.sendbird.android.GroupChannel
import com.sendbird.android.MessageListParams
import com.sendbird.android.UserMessage
import com.sendbird.android.UserMessageParams

class FwGroupChannelImpl(val groupChannel: GroupChannel) : FwGroupChannel {
    override val event = FwSingleEventRelay<SendBirdChannelEventUserMessageSent>()

    private val chatUserMessageCache = mutableMapOf<Long, ChatUserMessage>()

    /**
     * The channel's messages as last fetched, oldest first, plus those sent since; loadedFrom until
     * loadedTo is the range already handed out.
     */
    private var messages = listOf<ChatMessage>()
    private var loadedFrom = 0
    private var loadedTo = 0

    override var isMessagesLoading = false
        private set

    override val channelUrl: String
        get() = groupChannel.url
    override val name: String
        get() = groupChannel.name
    override val customType: String?
        get() = groupChannel.customType
    override val data: String?
        get() = groupChannel.data
    override val members: List<ChatUser>
        get() = groupChannel.members.map { it.toCommonModel() }
    override val unreadMessageCount: Int
        get() = groupChannel.unreadMessageCount

    override fun lastMessage(): ChatMessage? = groupChannel.lastMessage?.toCommonModel(groupChannel)

    override fun markAsRead() {
        groupChannel.markAsRead()
    }

    override fun refresh(callback: (ChatException?) -> Unit) {
        groupChannel.refresh { e -> callback(e?.toCommonModel()) }
    }

    /** On a failure the messages fetched before stay. Nothing is handed out until loadMoreMessages. */
    override fun refreshMessages(callback: (List<ChatMessage>) -> Unit) {
        isMessagesLoading = true
        val params = MessageListParams()
        params.setPreviousResultSize(HISTORY_SIZE)
        params.setNextResultSize(0)
        groupChannel.getMessagesByTimestamp(Long.MAX_VALUE, params) { list, _ ->
            if (list != null) {
                messages = list.map { it.toCommonModel(groupChannel) }
                messages.filterIsInstance<ChatUserMessage>().forEach { setChatUserMessageCache(it) }
            }
            loadedFrom = messages.size
            loadedTo = messages.size
            isMessagesLoading = false
            callback(messages)
        }
    }

    override fun loadMoreMessages(prevLimit: Int, nextLimit: Int): List<ChatMessage> {
        val from = maxOf(0, loadedFrom - prevLimit)
        val to = minOf(messages.size, loadedTo + nextLimit)
        val loaded = messages.subList(from, loadedFrom) + messages.subList(loadedTo, to)
        loadedFrom = from
        loadedTo = to
        return loaded
    }

    override fun sendUserMessage(message: String, customType: String?, data: String?): ChatUserMessage {
        val params = UserMessageParams()
        params.message = message
        params.setCustomType(customType)
        params.setData(data)
        return send(params) { _, _ -> }?.toCommonModel(groupChannel) as? ChatUserMessage
            ?: throw ChatException(0, "Connection must be made before you send a message.")
    }

    override fun sendUserMessage(params: UserMessageParams, callback: (ChatMessage?, ChatException?) -> Unit) {
        send(params, callback)
    }

    /** The callback hears only a reply that was sent; a failed one shows on event alone. */
    override fun replyUserMessage(message: String, parentMessageId: String, callback: (ChatUserMessage) -> Unit) {
        val params = UserMessageParams()
        params.message = message
        params.setParentMessageId(parentMessageId.toLongOrNull() ?: 0)
        send(params) { sent, e ->
            if (e == null) callback(sent as ChatUserMessage)
        }
    }

    /**
     * Returns the SDK's pending message, null when no user is connected; a sent one is cached,
     * appended and published on event.
     */
    private fun send(params: UserMessageParams, callback: (ChatMessage?, ChatException?) -> Unit): UserMessage? {
        return groupChannel.sendUserMessage(params) { userMessage, e ->
            val sent = userMessage?.toCommonModel(groupChannel) as ChatUserMessage?
            if (e == null && sent != null) {
                setChatUserMessageCache(sent)
                // A range that reached the newest message keeps reaching it.
                if (loadedTo == messages.size) loadedTo++
                messages = messages + sent
            }
            event.value = SendBirdChannelEventUserMessageSent(sent, e == null)
            callback(sent, e?.toCommonModel())
        }
    }

    override fun setChatUserMessageCache(message: ChatUserMessage) {
        chatUserMessageCache[message.messageId] = message
    }

    fun getChatUserMessageCache(messageId: Long): ChatUserMessage? = chatUserMessageCache[messageId]

    companion object {
        /** The most messages one refreshMessages fetches. */
        private const val HISTORY_SIZE = 200
    }
}
