/*
 * Declares a use case that takes ResponseDisputeUsecaseParams, returns no value, and keeps the
 * OrderApi passed to its constructor.
 */
package co.galnoro.core.domain.usecase

import co.galnoro.core.base.usecase.UseCase
import co.galnoro.core.data.remote.OrderApi

class ResponseDisputeUsecase(
    private val orderApi: OrderApi
) : UseCase<ResponseDisputeUsecaseParams, Unit>() {

    override suspend fun execute(params: ResponseDisputeUsecaseParams): Unit = throw NullPointerException()

}
