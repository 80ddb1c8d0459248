/*
 * Serializable response whose fields are all nullable with null defaults, so decoding still
 * succeeds when any key is missing.
 */
package co.galnoro.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ValidateCredentialResponseEntity(
    val id: String? = null,
    @SerialName("authorization_code")
    val authorizationCode: String? = null,
    @SerialName("user_id")
    val userId: String? = null,
    @SerialName("is_signup")
    val isSignup: Boolean? = null,
    @SerialName("expired_at")
    val expiredAt: Long? = null
)
