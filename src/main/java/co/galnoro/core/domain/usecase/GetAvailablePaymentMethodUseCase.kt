/*
 * Fetches the payment methods the order API offers and maps each known method string to an
 * OrderPaymentMethod with its maintenance state.
 */
package co.galnoro.core.domain.usecase

import co.galnoro.core.base.usecase.NoParamsUseCase
import co.galnoro.core.data.remote.OrderApi
import co.galnoro.core.domain.model.AvailablePaymentMethod
import co.galnoro.core.domain.model.OrderPaymentMethod

internal class GetAvailablePaymentMethodUseCase constructor(
        private val orderApi: OrderApi
) : NoParamsUseCase<List<AvailablePaymentMethod>>() {

    /**
     * The output keeps the API's order, minus unrecognised entries.
     */
    override suspend fun execute(params: Unit): List<AvailablePaymentMethod> = orderApi
            .getAvailablePaymentMethods()
            .flatMap {
                // Unrecognised method strings become null and flatMap drops them; a missing
                // isMaintenance flag defaults to true, marking the method as under maintenance.
                when (it.method) {

                    "credit" -> OrderPaymentMethod.CREDIT_CARD
                    "promptpay" -> OrderPaymentMethod.QR_CODE
                    "coin" -> OrderPaymentMethod.GALNORO_COIN

                    else -> null

                }?.let { paymentMethod ->

                    listOf(AvailablePaymentMethod(
                            method = paymentMethod,
                            isMaintenance = it.isMaintenance ?: true,
                            maintenanceMessage = it.maintenanceMessage ?: ""
                    ))

                } ?: listOf()
            }
}
