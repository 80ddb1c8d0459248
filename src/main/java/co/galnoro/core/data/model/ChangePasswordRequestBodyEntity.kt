/*
 * Password-change request body, encoded with snake_case JSON keys through SerialName.
 */
package co.galnoro.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields have no defaults, so each must be supplied; client_id already matches its key.
 */
@Serializable
data class ChangePasswordRequestBodyEntity(
    @SerialName("access_token") val accessToken: String,
    @SerialName("user_id") val userId: String,
    @SerialName("new_password") val newPassword: String,
    @SerialName("confirm_password") val confirmPassword: String,
    val client_id: String,
    @SerialName("callback_url") val callbackUrl: String
)
