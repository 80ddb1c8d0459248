/*
 * Declares a serializable response body with two optional sections, an order update and a created
 * review record; every property defaults to null, so kotlinx.serialization still decodes payloads
 * where a section or key is missing.
 */
package co.galnoro.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SubmitReviewResponseBodyEntity(
    val completeOrder: CompleteOrder? = null,
    val createReview: CreateReview? = null
) {
    @Serializable
    data class CompleteOrder(
        val status: Int? = null,
        @SerialName("updated_at")
        val updatedAt: String? = null
    )

    /**
     * Here rating is a Double, so both whole and fractional JSON numbers, such as 4 or 4.5, decode
     * into it.
     */
    @Serializable
    data class CreateReview(
        @SerialName("created_at")
        val createdAt: String? = null,
        val description: String? = null,
        val id: String? = null,
        @SerialName("order_id")
        val orderId: String? = null,
        val rating: Double? = null,
        @SerialName("updated_at")
        val updatedAt: String? = null
    )
}
