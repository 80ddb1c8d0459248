/*
 * Builds an order payment summary from a payment detail entity: the first payment detail group
 * gives the shop items, the second group gives the buyer items, and summary gives the total price.
 */
package co.galnoro.core.domain.usecase

import co.galnoro.core.data.model.PaymentDetailCommonEntity
import co.galnoro.core.domain.model.OrderPaymentSummary
import co.galnoro.core.price.FwPrice

fun PaymentDetailCommonEntity.toPaymentSummary(): OrderPaymentSummary {
    return OrderPaymentSummary(
        shopItems = paymentDetails?.getOrNull(0)
            ?.map {
                // Null amounts become 0.0 here and the filter after the map drops every zero item,
                // so amounts [100.0, null, 0.0] keep only the first; a missing group yields an
                // empty list.
                OrderPaymentSummary.Item(
                    title = it.title.orEmpty(),
                    price = FwPrice(it.amount ?: 0.0)
                )
            }
            ?.filter { it.price.price != 0.0 }
            .orEmpty(),
        buyerItems = paymentDetails?.getOrNull(1)
            ?.map {
                OrderPaymentSummary.Item(
                    title = it.title.orEmpty(),
                    price = FwPrice(it.amount ?: 0.0)
                )
            }
            ?.filter { it.price.price != 0.0 }
            .orEmpty(),
        totalPrice = FwPrice(summary ?: 0.0)
    )
}
