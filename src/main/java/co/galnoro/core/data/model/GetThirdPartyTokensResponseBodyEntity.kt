/*
 * Decodes a nested data, user, third-party token list response with kotlinx.serialization; every
 * level defaults to null, so an absent key yields null rather than failing decoding.
 */
package co.galnoro.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetThirdPartyTokensResponseBodyEntity(
    val data: Data? = null,
) {
    @Serializable
    data class Data(
        val user: User? = null,
    ) {
        @Serializable
        data class User(
            @SerialName("third_party_tokens")
            val thirdPartyTokens: List<ThirdPartyToken>? = null,
        ) {
            @Serializable
            data class ThirdPartyToken(
                @SerialName("access_token")
                val accessToken: String? = null,
                val provider: String? = null,
            )
        }
    }
}
