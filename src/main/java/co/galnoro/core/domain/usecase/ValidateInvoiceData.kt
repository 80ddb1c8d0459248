/*
 * Carries the result of invoice validation: order code, quoted price, discounts, withholding tax,
 * charged amount, Omise public key and payment summary.
 */
package co.galnoro.core.domain.usecase

import co.galnoro.core.domain.model.OrderPaymentSummary
import co.galnoro.core.price.FwPrice

data class ValidateInvoiceData(
    private val orderCode: String,
    private val price: FwPrice,
    private val discounts: List<DiscountItem>,
    private val tax: FwPrice,
    private val amount: FwPrice,
    private val omisePublicKey: String,
    private val paymentSummary: OrderPaymentSummary
)
