/*
 * Serializable token request whose properties map to snake_case wire keys such as code and
 * client_id; grantType defaults to authorization_code, so callers pass only the other four values.
 */
package co.galnoro.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RequestTokenQueryEntity(
    @SerialName("code")
    val authorizationCode: String,
    @SerialName("grant_type")
    val grantType: String = "authorization_code",
    @SerialName("client_secret")
    val clientSecret: String,
    @SerialName("client_id")
    val clientId: String,
    @SerialName("callback_url")
    val callbackUrl: String
)
