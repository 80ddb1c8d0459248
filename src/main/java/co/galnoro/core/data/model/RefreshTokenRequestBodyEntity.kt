/*
 * JSON body for refreshing a token; all five fields are required and mapped to snake_case keys
 * such as refresh_token.
 */
package co.galnoro.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RefreshTokenRequestBodyEntity(
    @SerialName("user_id") val userId: String,
    @SerialName("refresh_token") val refreshToken: String,
    @SerialName("client_secret") val clientSecret: String,
    @SerialName("client_id") val clientId: String,
    @SerialName("callback_url") val callbackUrl: String,
)
