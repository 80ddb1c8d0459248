/*
 * Records an invoice dispute: its id, both party ids and a both-submitted flag.
 */
package co.galnoro.core.domain.model

data class OrderDetailInvoiceDispute(
    val id: String,
    val disputeeId: String,
    val disputerId: String,
    val hasBothSideSubmitted: Boolean
)
