package co.galnoro.core.domain.usecase

import co.galnoro.core.data.model.PaymentDetailCommonEntity
import co.galnoro.core.domain.model.OrderPaymentSummary
import co.galnoro.core.price.FwPrice

/**
 * Group 0 of paymentDetails becomes summary and group 1 becomes payment. A missing group gives an
 * empty list, items with null or zero amount are dropped, and a null total becomes 0.0.
 */
internal fun PaymentDetailCommonEntity.toPaymentSummary():OrderPaymentSummary{
    return OrderPaymentSummary(
        summary = this.paymentDetails?.getOrNull(0)?.map {  item ->
            OrderPaymentSummary.Item(
                title = item.title ?: "",
                price = FwPrice(item.amount ?: 0.0))
        }?.filter { it.price.price != 0.0 } ?: emptyList(),
        payment = this.paymentDetails?.getOrNull(1)?.map {  item ->
            OrderPaymentSummary.Item(
                title = item.title ?: "",
                price = FwPrice(item.amount ?: 0.0))
        }?.filter { it.price.price != 0.0 } ?: emptyList(),
        total = FwPrice(this.summary ?: 0.0),
    )
}
