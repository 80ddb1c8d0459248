/*
 * Describes a chat user as a kotlinx.serialization data class, and its private properties are
 * still encoded and decoded though unreadable from outside.
 */
package co.galnoro.core.sendbird

import kotlinx.serialization.Serializable

@Serializable
data class ChatUser(
    val userId: String,
    val nickname: String?,
    val profileUrl: String?,
    // props for friend
    private val friendDiscoveryKey: String?,
    private val friendName: String?,

    private val metaData: Map<String, String>?,

    val connectionStatus: ChatUserConnectionStatus,

    val lastSeenAt: Long,

    private val isActive: Boolean
)
