/*
 * Declares a use case that takes SubmitOrderSlipImageUsecaseParams, returns no value, and holds
 * the OrderApi given to its constructor.
 */
package co.galnoro.core.domain.usecase

import co.galnoro.core.base.usecase.UseCase
import co.galnoro.core.data.remote.OrderApi

class SubmitOrderSlipImageUsecase(
    private val orderApi: OrderApi
) : UseCase<SubmitOrderSlipImageUsecaseParams, Unit>() {

    override suspend fun execute(params: SubmitOrderSlipImageUsecaseParams): Unit = throw NullPointerException()

}
