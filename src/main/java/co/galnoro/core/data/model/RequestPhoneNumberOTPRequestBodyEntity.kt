/*
 * Serializable request body that carries the phone number a one-time passcode is sent to.
 */
package co.galnoro.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class RequestPhoneNumberOTPRequestBodyEntity(
    val phoneNumber: String
)
