/*
 * Carries one JSON entry pairing a field_name key with its message text.
 */
package co.galnoro.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ValidateSignUpFormInputResponseFieldEntity(
    @SerialName("field_name")
    val fieldName: String,
    val message: String
)
