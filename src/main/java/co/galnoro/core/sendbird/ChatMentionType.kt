/*
 * Says who a message mentions, serialized as the lowercase names users and channel.
 */
package co.galnoro.core.sendbird

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ChatMentionType {
    @SerialName("users")
    USERS,
    @SerialName("channel")
    CHANNEL
}
