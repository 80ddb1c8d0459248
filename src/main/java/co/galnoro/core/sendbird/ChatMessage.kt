/*
 * Sealed serializable base: every chat message subtype must supply customType and createdAt.
 */
package co.galnoro.core.sendbird

import kotlinx.serialization.Serializable

@Serializable
sealed class ChatMessage {
    abstract val customType: String
    abstract val createdAt: Long
}
