/*
 * Serializable online status whose defaults let missing fields decode as empty text, offline.
 */
package co.galnoro.core.store.inbox

import kotlinx.serialization.Serializable

@Serializable
data class InboxItemOnlineStatus(
    val text: String = "",
    val isOnline: Boolean = false
)
