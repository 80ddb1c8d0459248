/*
 * Deletes the locally stored payment info for one order, keyed by its order id; no network call is
 * made.
 */
package co.galnoro.core.domain.usecase

import co.galnoro.core.base.usecase.UseCase
import co.galnoro.core.data.local.OrderPaymentInfoLocalStorage

class RemoveOrderPaymentInfoUsecase(
    private val orderPaymentInfoLocalStorage: OrderPaymentInfoLocalStorage
) : UseCase<RemoveOrderPaymentInfoUsecaseParams, Unit>() {

    override suspend fun execute(params: RemoveOrderPaymentInfoUsecaseParams) {
        orderPaymentInfoLocalStorage.remove(params.orderId)
    }
}
