/*
 * Pairs an order payment method with its maintenance flag and message.
 */
package co.galnoro.core.domain.model

data class AvailablePaymentMethod(
    val method: OrderPaymentMethod,
    val isMaintenance: Boolean,
    val maintenanceMessage: String
)
