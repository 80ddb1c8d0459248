/*
 * Declares a use case that takes SubmitReviewUsecaseParams, returns no value, and keeps an
 * OrderApi from its constructor.
 */
package co.galnoro.core.domain.usecase

import co.galnoro.core.base.usecase.UseCase
import co.galnoro.core.data.remote.OrderApi

class SubmitReviewUsecase(
    private val orderApi: OrderApi
) : UseCase<SubmitReviewUsecaseParams, Unit>() {

    override suspend fun execute(params: SubmitReviewUsecaseParams): Unit = throw NullPointerException()

}
