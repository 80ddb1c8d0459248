package co.galnoro.core.domain.usecase

import co.galnoro.core.data.model.PaymentDetailCommonEntity
import co.galnoro.core.domain.model.OrderPaymentSummary
import co.galnoro.core.price.FwPrice

/**
 * Group 0 of paymentDetails becomes topItems and group 1 becomes bottomItems. A missing group gives an
 * empty list, items with null or zero amount are dropped, and a null total becomes 0.0.
 */
internal fun PaymentDetailCommonEntity.toPaymentSummary():OrderPaymentSummary{
    return OrderPaymentSummary(
        topItems = this.paymentDetails?.getOrNull(0)?.map {  item ->
            OrderPaymentSummary.Item(
                name = item.title ?: "",
                price = FwPrice(item.amount ?: 0.0))
        }?.filter { it.price.price != 0.0 } ?: emptyList(),
        bottomItems = this.paymentDetails?.getOrNull(1)?.map {  item ->
            OrderPaymentSummary.Item(
                name = item.title ?: "",
                price = FwPrice(item.amount ?: 0.0))
        }?.filter { it.price.price != 0.0 } ?: emptyList(),
        summaryPrice = FwPrice(this.summary ?: 0.0),
    )
}
