/*
 * A use case that takes CancelDisputeUsecaseParams, returns Unit, and holds an OrderApi from its
 * constructor.
 */
package co.galnoro.core.domain.usecase

import co.galnoro.core.base.usecase.UseCase
import co.galnoro.core.data.remote.OrderApi

class CancelDisputeUsecase(private val orderApi: OrderApi) :
    UseCase<CancelDisputeUsecaseParams, Unit>() {
    override suspend fun execute(params: CancelDisputeUsecaseParams) {
        throw NullPointerException()
    }

}
