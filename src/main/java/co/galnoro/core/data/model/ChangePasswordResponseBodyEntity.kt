/*
 * Password-change response holding an optional authorization code, null when the JSON omits it.
 */
package co.galnoro.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChangePasswordResponseBodyEntity(
    @SerialName("authorization_code") val authorizationCode: String? = null
)
