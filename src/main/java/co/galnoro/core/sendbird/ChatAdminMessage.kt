/*
 * Holds one admin chat message as a serializable subtype of the sealed ChatMessage, supplying its
 * customType and createdAt.
 */
package co.galnoro.core.sendbird

import kotlinx.serialization.Serializable

@Serializable
data class ChatAdminMessage(
    val messageId: Long,
    val channelUrl: String,
    val data: String,
    override val customType: String,
    override val createdAt: Long,
    val updatedAt: Long,
    val mentionType: ChatMentionType,
    val mentionUserIds: List<String>,
    val metaArray: Map<String, List<String>>,
    val readMembers: List<ChatUser>,
    val message: String
) : ChatMessage()
