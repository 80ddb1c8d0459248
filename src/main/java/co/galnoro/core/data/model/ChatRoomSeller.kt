/*
 * Holds seller profile data decoded from JSON by kotlinx.serialization, with SerialName mapping
 * the keys first_name, is_selling and phone_number onto camelCase properties.
 */
package co.galnoro.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All fields are nullable with null defaults, so isSelling is true, false or null when the key is
 * absent.
 */
@Serializable
data class ChatRoomSeller(
    val email: String? = null,
    @SerialName("first_name")
    val firstName: String? = null,
    val id: String? = null,
    val image: String? = null,
    @SerialName("is_selling")
    val isSelling: Boolean? = null,
    @SerialName("phone_number")
    val phoneNumber: String? = null,
    val username: String? = null,
)
