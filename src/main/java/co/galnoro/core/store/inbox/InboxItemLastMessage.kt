/*
 * Serializable value holding an inbox item's last message: sender, text and type.
 */
package co.galnoro.core.store.inbox

import kotlinx.serialization.Serializable

@Serializable
data class InboxItemLastMessage(
    val senderName: String,
    val message: String,
    val type: InboxItemLastMessageType
)
