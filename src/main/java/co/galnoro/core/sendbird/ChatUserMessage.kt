/*
 * Holds one chat user message (identity, channel, text, mentions, metadata, read members, sender
 * and translations) as a serializable value that extends ChatMessage. Equality, hashing and the
 * string form are written by hand over the same fifteen properties, so two instances with matching
 * properties compare equal and hash alike. The originalUserMessage property is left out of
 * serialization, so it only has a value on instances built in memory, and that difference shows up
 * in all three methods.
 */
package co.galnoro.core.sendbird

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
class ChatUserMessage constructor(val messageId: Long,
                                  val channelUrl: String,
                                  val data: String,
                                  override val customType: String,
                                  override val createdAt: Long,
                                  val updatedAt: Long,
                                  val mentionType: ChatMentionType,
                                  val mentionUserIds: List<String>,
                                  val metaArray: Map<String, List<String>>,
                                  val readMembers: List<ChatUser>,
                                  // Not serialized; a deserialized message has none.
                                  @Transient val originalUserMessage: Any? = null,
                                  val sender: ChatUser,
                                  private val requestId: String,
                                  val message: String,
                                  private val translations: Map<String, String>
) : ChatMessage() {

    /**
     * Compares all fifteen properties in declaration order and returns at the first mismatch; a
     * reference match short-circuits and a non-ChatUserMessage is never equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ChatUserMessage) return false

        if (messageId != other.messageId) return false
        if (channelUrl != other.channelUrl) return false
        if (data != other.data) return false
        if (customType != other.customType) return false
        if (createdAt != other.createdAt) return false
        if (updatedAt != other.updatedAt) return false
        if (mentionType != other.mentionType) return false
        if (mentionUserIds != other.mentionUserIds) return false
        if (metaArray != other.metaArray) return false
        if (readMembers != other.readMembers) return false
        // Because originalUserMessage is transient, a message decoded from JSON (null here) is not
        // equal to an in-memory copy with the same data that still holds a non-null
        // originalUserMessage.
        if (originalUserMessage != other.originalUserMessage) return false
        if (sender != other.sender) return false
        if (requestId != other.requestId) return false
        if (message != other.message) return false
        if (translations != other.translations) return false

        return true
    }

    /**
     * Combines the same properties as equals with the 31-multiplier pattern, so equal messages
     * always produce the same hash; for example, a messageId of 5 starts the result at 5 before
     * the channelUrl hash is folded in.
     */
    override fun hashCode(): Int {
        var result = messageId.hashCode()
        result = 31 * result + channelUrl.hashCode()
        result = 31 * result + data.hashCode()
        result = 31 * result + customType.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + updatedAt.hashCode()
        result = 31 * result + mentionType.hashCode()
        result = 31 * result + mentionUserIds.hashCode()
        result = 31 * result + metaArray.hashCode()
        result = 31 * result + readMembers.hashCode()
        // A null originalUserMessage adds 0, which matches how equals treats two null values as
        // equal.
        result = 31 * result + (originalUserMessage?.hashCode() ?: 0)
        result = 31 * result + sender.hashCode()
        result = 31 * result + requestId.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + translations.hashCode()
        return result
    }

    /**
     * Lists every property, including the private requestId and translations, so the output shows
     * the full message text and all of its metadata.
     */
    override fun toString(): String {
        return "ChatUserMessage(" +
                "messageId=$messageId, " +
                "channelUrl=$channelUrl, " +
                "data=$data, " +
                "customType=$customType, " +
                "createdAt=$createdAt, " +
                "updatedAt=$updatedAt, " +
                "mentionType=$mentionType, " +
                "mentionUserIds=$mentionUserIds, " +
                "metaArray=$metaArray, " +
                "readMembers=$readMembers, " +
                "originalUserMessage=$originalUserMessage, " +
                "sender=$sender, " +
                "requestId=$requestId, " +
                "message=$message, " +
                "translations=$translations" +
                ")"
    }
}
