/*
 * Decoded payment-method availability record; all fields default to null, so JSON lacking any key
 * still decodes.
 */
package co.galnoro.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AvailablePaymentMethodEntity(
    val method: String? = null,
    @SerialName("is_maintenance") val isMaintenance: Boolean? = null,
    @SerialName("maintenance_message") val maintenanceMessage: String? = null,

)
