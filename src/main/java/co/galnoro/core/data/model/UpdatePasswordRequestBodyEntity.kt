/*
 * Pairs a new password with the current one; neither has a default, so decoding needs both JSON
 * keys present.
 */
package co.galnoro.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdatePasswordRequestBodyEntity(
    @SerialName("password")
    val password: String,
    @SerialName("current_password")
    val currentPassword: String
)
