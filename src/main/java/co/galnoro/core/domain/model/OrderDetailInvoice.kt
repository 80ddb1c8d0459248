/*
 * Holds one order invoice as an immutable value: FwPrice amounts, a list of discount lines, and
 * optional original-invoice and dispute records.
 */
package co.galnoro.core.domain.model

import co.galnoro.core.price.FwPrice

/**
 * No field has a default, so callers must pass all fourteen, including the nullable ones.
 */
data class OrderDetailInvoice(
    val id: String,
    val invoiceId: String,
    val tax: FwPrice,
    val whtAmount: FwPrice,
    val amount: FwPrice,
    val discounts: List<OrderDetailInvoiceDiscountItem>,
    val paymentType: OrderDetailInvoicePaymentType,
    val referenceNumber: String,
    val qrImage: String?,
    val couponCode: String?,
    val paymentSlipImage: String?,
    val originalInvoice: OrderDetailOriginalInvoice?,
    val dispute: OrderDetailInvoiceDispute?,
    val isPayAsCompany: Boolean
)
