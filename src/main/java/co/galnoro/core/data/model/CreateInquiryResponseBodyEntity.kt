/*
 * Decodes the response JSON: order_id is required, and is_new falls back to null when the key is
 * absent.
 */
package co.galnoro.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateInquiryResponseBodyEntity(
    @SerialName("order_id")
    val orderId: String,
    @SerialName("is_new")
    val isNew: Boolean? = null,
)
