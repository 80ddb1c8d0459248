/*
 * Asks the order API to validate an order's invoice, given a withholding-tax flag and an optional
 * coupon, and maps the response into ValidateInvoiceData. Missing response fields become empty
 * strings, zero prices or an empty discount list instead of failing.
 */
package co.galnoro.core.domain.usecase

import co.galnoro.core.base.usecase.UseCase
import co.galnoro.core.data.remote.OrderApi
import co.galnoro.core.price.FwPrice

class ValidateInvoiceUsecase(
    private val orderApi: OrderApi
) : UseCase<ValidateInvoiceUsecaseParams, ValidateInvoiceData>() {

    override suspend fun execute(params: ValidateInvoiceUsecaseParams): ValidateInvoiceData {
        val invoiceEntity = orderApi.validateInvoice(params.orderId,params.hasWHT,params.couponCode)

        val order = invoiceEntity.order

        val orderCode = order?.orderCode ?: ""
        // The price comes from the order's custom quotation, while the amount is the charged total
        // from the payment block.
        val price = FwPrice(order?.customQuotation?.price ?: 0.0)
        val discounts = invoiceEntity.discount?.map {
            DiscountItem(
                name = it.discountName ?: "",
                amount = FwPrice(it.discountAmount ?: 0.0)
            )
        } ?: listOf()
        // With no payment block, both tax and total fall back to FwPrice(0.0).
        val tax = FwPrice(invoiceEntity.payment?.whtAmount ?: 0.0)
        val total = FwPrice(invoiceEntity.payment?.chargedAmount ?: 0.0)
        val key = invoiceEntity.omisePublicKey ?: ""
        val paymentSummary = invoiceEntity.toPaymentSummary()

        return ValidateInvoiceData(
            orderCode = orderCode,
            price = price,
            discounts = discounts,
            tax = tax,
            amount = total,
            omisePublicKey = key,
            paymentSummary = paymentSummary
        )
    }

}
