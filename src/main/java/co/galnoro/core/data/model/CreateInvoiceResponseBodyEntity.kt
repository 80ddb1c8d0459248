/*
 * Holds the JSON reply to invoice creation, where either id defaults to null when its key is
 * absent.
 */
package co.galnoro.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateInvoiceResponseBodyEntity(
    @SerialName("id") val id: String? = null,
    @SerialName("invoice_Id") val invoiceId: String? = null,
)
