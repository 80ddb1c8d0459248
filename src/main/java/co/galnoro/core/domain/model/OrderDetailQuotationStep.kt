/*
 * One quotation step: its text and its days, held as a string.
 */
package co.galnoro.core.domain.model

data class OrderDetailQuotationStep(
    val text: String,
    val days: String
)
