/*
 * Serializable reply payload pairing a snake_case datastore sync flag with the parent message.
 */
package co.galnoro.core.sendbird

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReplyMessageData(
    @SerialName("datastore_sync") val datastoreSync: Boolean,
    val parentMessage: ChatMessage
)
