/*
 * Serializes the three strings sent to verify a forgotten-password code, renaming each property to
 * its snake_case JSON key.
 */
package co.galnoro.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VerifyCodeForgetPasswordRequestBodyEntity(
    @SerialName("user_id")
    val userId: String,
    @SerialName("user_information")
    val userInformation: String,
    @SerialName("verification_code")
    val verificationCode: String
)
