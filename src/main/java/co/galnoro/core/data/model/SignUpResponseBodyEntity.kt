/*
 * Parses a sign-up reply; authorizationCode falls back to null when the JSON omits that field.
 */
package co.galnoro.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SignUpResponseBodyEntity(
    @SerialName(value = "authorization_code") val authorizationCode: String? = null
)
