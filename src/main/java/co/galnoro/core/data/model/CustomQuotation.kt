/*
 * Holds serializable quotation details; every field defaults to null, so JSON missing
 * starting_date, delivery_time or name still decodes.
 */
package co.galnoro.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CustomQuotation(
    @SerialName("starting_date") val startingDate: String? = null,
    @SerialName("delivery_time") val deliveryTime: Int? = null,
    val name: String? = null
)
