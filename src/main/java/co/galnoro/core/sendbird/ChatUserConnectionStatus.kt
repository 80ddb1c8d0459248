/*
 * Connection states, serialized under their SerialName strings rather than the constant names.
 */
package co.galnoro.core.sendbird

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ChatUserConnectionStatus {
    @SerialName("nonavailable")
    NON_AVAILABLE,

    @SerialName("online")
    ONLINE,

    @SerialName("offline")
    OFFLINE
}
