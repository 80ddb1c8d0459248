/*
 * Serializable JSON body naming an order inquiry action; cancellationReason defaults to an empty
 * string.
 */
package co.galnoro.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OrderInquiryActionRequestBodyEntity(
    val action: String,
    @SerialName(value = "cancellation_reason") val cancellationReason: String = ""
)
