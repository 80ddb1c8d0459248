/*
 * Serializable chat message typed by a user, tied to an order id and stamped with a timestamp.
 */
package co.galnoro.core.data.local.model

import kotlinx.serialization.Serializable

@Serializable
data class UserInputChatMessageDataEntity(
    val orderId: String,
    private val message: String,
    val timestamp: Long
)
