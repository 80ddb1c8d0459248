/*
 * Decodes the OAuth token reply: the access and refresh tokens and the third-party tokens issued
 * with them; every field defaults to null.
 */
package co.galnoro.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LoginTokenEntity(
    @SerialName("access_token")
    val accessToken: String? = null,
    @SerialName("refresh_token")
    val refreshToken: String? = null,
    @SerialName("third_party_token")
    val thirdPartyToken: List<ThirdPartyTokenEntity>? = null
)
