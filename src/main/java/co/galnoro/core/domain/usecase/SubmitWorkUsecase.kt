/*
 * Declares a use case that takes SubmitWorkUsecaseParams, returns no value, and keeps an OrderApi
 * from its constructor.
 */
package co.galnoro.core.domain.usecase

import co.galnoro.core.base.usecase.UseCase
import co.galnoro.core.data.remote.OrderApi

class SubmitWorkUsecase(
    private val orderApi: OrderApi
) : UseCase<SubmitWorkUsecaseParams, Unit>() {

    override suspend fun execute(params: SubmitWorkUsecaseParams): Unit = throw NullPointerException()

}
