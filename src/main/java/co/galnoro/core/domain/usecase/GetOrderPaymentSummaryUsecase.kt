/*
 * Requests a payment summary for the pending orders and converts the response with
 * toPaymentSummary. For Thailand the method comes from the stored payment info whose id matches
 * params.creditCardId, turned into an API string by toPaymentType; other countries pass
 * params.paymentMethod straight through.
 */
package co.galnoro.core.domain.usecase

import co.galnoro.core.base.usecase.UseCase
import co.galnoro.core.country.FwCountry
import co.galnoro.core.data.local.model.OrderPaymentInfoDataEntity
import co.galnoro.core.data.preference.UserPreference
import co.galnoro.core.data.remote.OrderApi
import co.galnoro.core.domain.model.OrderPaymentSummary

class GetOrderPaymentSummaryUsecase(
    private val userPreference: UserPreference,
    private val orderApi: OrderApi
) : UseCase<GetOrderPaymentSummaryUsecaseParams, OrderPaymentSummary>() {
    override suspend fun execute(params: GetOrderPaymentSummaryUsecaseParams) =
        (if (userPreference.country == FwCountry.THAILAND) {
            // If no stored info matches creditCardId, the elvis branch requests QR_CODE, which
            // toPaymentType maps to promptpay, and sends no credit card id.
            userPreference.orderPaymentInfos.firstOrNull { it.id == params.creditCardId }?.run {
                orderApi.getOrderPaymentSummary(
                    orderIds = params.pendingPaymentOrderIds,
                    paymentMethodType = toPaymentType(method),
                    creditCardId = id,
                    paymentToken = params.paymentToken,
                    userId = userPreference.userId
                )
            } ?: orderApi.getOrderPaymentSummary(
                orderIds = params.pendingPaymentOrderIds,
                paymentMethodType = toPaymentType(OrderPaymentInfoDataEntity.PaymentMethod.QR_CODE),
                paymentToken = params.paymentToken,
                userId = userPreference.userId
            )
        } else {
            // Outside Thailand no stored info is consulted and creditCardId is never sent.
            orderApi.getOrderPaymentSummary(
                orderIds = params.pendingPaymentOrderIds,
                paymentMethodType = params.paymentMethod,
                paymentToken = params.paymentToken,
                userId = userPreference.userId
            )
        }).toPaymentSummary()

    /**
     * Maps CREDIT_CARD to credit and GALNORO_COIN to coin; every other method, including QR_CODE,
     * becomes promptpay.
     */
    private fun toPaymentType(method: OrderPaymentInfoDataEntity.PaymentMethod): String =
        when (method) {
            OrderPaymentInfoDataEntity.PaymentMethod.CREDIT_CARD -> "credit"
            OrderPaymentInfoDataEntity.PaymentMethod.GALNORO_COIN -> "coin"
            else -> "promptpay"
        }
}
