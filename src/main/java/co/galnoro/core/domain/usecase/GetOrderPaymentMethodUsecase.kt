/*
 * Returns the payment info marked as selected in local order payment storage, without reading
 * params or calling a remote API.
 */
package co.galnoro.core.domain.usecase

import co.galnoro.core.base.usecase.UseCase
import co.galnoro.core.data.local.OrderPaymentInfoLocalStorage

class GetOrderPaymentMethodUsecase(
    private val orderPaymentInfoLocalStorage: OrderPaymentInfoLocalStorage
) : UseCase() {
    override suspend fun execute(params: GetOrderPaymentMethodUsecaseParams) =
        orderPaymentInfoLocalStorage.getSelectedOrderPaymentInfo()
}
