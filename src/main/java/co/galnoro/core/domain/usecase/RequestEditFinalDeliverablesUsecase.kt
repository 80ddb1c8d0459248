/*
 * Declares a suspend UseCase that takes RequestEditFinalDeliverablesUsecaseParams, returns Unit
 * and holds an OrderApi as its only collaborator.
 */
package co.galnoro.core.domain.usecase

import co.galnoro.core.base.usecase.UseCase
import co.galnoro.core.data.remote.OrderApi

class RequestEditFinalDeliverablesUsecase constructor(private val orderApi: OrderApi) :
    UseCase<RequestEditFinalDeliverablesUsecaseParams, Unit>() {

    override suspend fun execute(params: RequestEditFinalDeliverablesUsecaseParams) {
        TODO("Not yet implemented")
    }
}
