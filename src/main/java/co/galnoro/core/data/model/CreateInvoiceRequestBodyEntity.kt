/*
 * Holds the JSON request body for creating an invoice for an order, serialized through
 * kotlinx.serialization.
 */
package co.galnoro.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Callers must supply orderId and hasWHT, while the other three fields have defaults.
 */
@Serializable
data class CreateInvoiceRequestBodyEntity(
    @SerialName("order_id") val orderId: String,
    @SerialName("has_WHT") val hasWHT: Boolean,
    @SerialName("coupon_code") val couponCode: String? = null,
    @SerialName("redirect") val redirect: Boolean = false,
    @SerialName("type") val type: String = "invoice",
)
