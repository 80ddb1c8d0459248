/*
 * Holds product data decoded from JSON by kotlinx.serialization, mapping snake_case keys such as
 * base_price onto camelCase properties.
 */
package co.galnoro.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so keys absent from the payload decode without error.
 */
@Serializable
data class ChatRoomProduct(
    @SerialName("base_price")
    val basePrice: Double? = null,
    @SerialName("cover_photo")
    val coverPhoto: ChatRoomCoverPhoto? = null,
    val description: String? = null,
    val id: String? = null,
    val slug: String? = null,
    val title: String? = null,
)
