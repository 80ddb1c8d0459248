/*
 * Holds a chat room buyer's profile for kotlinx.serialization, mapping snake_case keys such as
 * first_name onto properties.
 */
package co.galnoro.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so absent keys decode to null, or false for isSelling.
 */
@Serializable
data class ChatRoomBuyer (
    val email          : String? = null,
    @SerialName("first_name")
    val firstName      : String? = null,
    val id             : String? = null,
    val image          : String? = null,
    @SerialName("is_selling")
    val isSelling      : Boolean = false,
    @SerialName("phone_number")
    val phoneNumber    : String? = null,
    val username       : String? = null
)
