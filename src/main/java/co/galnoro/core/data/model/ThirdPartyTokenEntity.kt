/*
 * Holds a provider name and access token; both default to null, so either JSON key may be absent.
 */
package co.galnoro.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ThirdPartyTokenEntity(
    @SerialName("provider")
    val provider: String? = null,
    @SerialName("access_token")
    val accessToken: String? = null
)
