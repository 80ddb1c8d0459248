/*
 * Inputs for invoice validation; couponCode is nullable and passed through as given.
 */
package co.galnoro.core.domain.usecase

data class ValidateInvoiceUsecaseParams(
    val orderId: String,
    val hasWHT: Boolean,
    val couponCode: String?
)
