/*
 * Serializable request body of four required non-null strings; clientId and callbackUrl are
 * written under snake_case keys.
 */
package co.galnoro.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ValidateCredentialRequestBodyEntity(
    val credential: String,
    val password: String,
    @SerialName("client_id")
    val clientId: String,
    @SerialName("callback_url")
    val callbackUrl: String,
)
