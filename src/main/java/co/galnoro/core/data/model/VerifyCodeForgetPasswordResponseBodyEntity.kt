/*
 * Decodes the reply to a code check; both fields default to null, so JSON lacking either key still
 * decodes.
 */
package co.galnoro.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VerifyCodeForgetPasswordResponseBodyEntity(
    @SerialName("access_token")
    val accessToken: String? = null,
    @SerialName("user_id")
    val userId: String? = null
)
