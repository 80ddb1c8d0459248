/*
 * Holds a chat message as a serializable ChatMessage subtype and supplies customType and createdAt
 * to the parent.
 */
package co.galnoro.core.sendbird

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization can decode input that omits any of these
 * keys.
 */
@Serializable
data class UnsupportedTypeMessage(
    val messageId: Long = 0L,
    val channelUrl: String = "",
    val data: String = "",
    override val customType: String = "",
    override val createdAt: Long = 0L,
    val updatedAt: Long = 0L,
    val mentionType: ChatMentionType = ChatMentionType.CHANNEL,
    val mentionUserIds: List<String> = listOf(),
    val metaArray: Map<String, List<String>> = mapOf(),
    val readMembers: List<ChatUser> = listOf(),
) : ChatMessage()
