/*
 * Declares a use case on the shared UseCase base that takes ReplyReviewUsecaseParams, yields a
 * ReviewEntity and holds a ProductApi.
 */
package co.galnoro.core.domain.usecase

import co.galnoro.core.base.usecase.UseCase
import co.galnoro.core.data.remote.ProductApi

class ReplyReviewUsecase constructor(private val productApi: ProductApi) :
    UseCase<ReplyReviewUsecaseParams, ReviewEntity>() {

    override suspend fun execute(params: ReplyReviewUsecaseParams): ReviewEntity {
        TODO("Not yet implemented")
    }
}
