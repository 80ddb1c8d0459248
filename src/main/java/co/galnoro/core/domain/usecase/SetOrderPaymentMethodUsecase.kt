/*
 * Declares a use case that takes SetOrderPaymentMethodUsecaseParams and returns no value. Its only
 * dependency is the OrderPaymentInfoLocalStorage given at construction.
 */
package co.galnoro.core.domain.usecase

import co.galnoro.core.base.usecase.UseCase
import co.galnoro.core.data.local.OrderPaymentInfoLocalStorage

class SetOrderPaymentMethodUsecase(
    private val orderPaymentInfoLocalStorage: OrderPaymentInfoLocalStorage
) : UseCase<SetOrderPaymentMethodUsecaseParams, Unit>() {

    override suspend fun execute(params: SetOrderPaymentMethodUsecaseParams): Unit = throw NullPointerException()

}
