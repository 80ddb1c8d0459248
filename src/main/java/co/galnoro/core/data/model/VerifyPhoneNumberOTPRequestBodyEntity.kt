/*
 * Holds a phone number and PIN as two strings that kotlinx.serialization can encode.
 */
package co.galnoro.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class VerifyPhoneNumberOTPRequestBodyEntity(
    val phoneNumber: String,
    val pin: String,
)
