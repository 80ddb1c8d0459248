/*
 * Holds the identifiers returned when an invoice is created.
 */
package co.galnoro.core.domain.usecase

data class CreatedInvoice(
    val id: String,
    val invoiceId: String
)
