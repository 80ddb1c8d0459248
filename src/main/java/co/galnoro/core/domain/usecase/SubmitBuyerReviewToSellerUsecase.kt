/*
 * Declares a use case that takes SubmitBuyerReviewToSellerUsecaseParams and returns no value. It
 * holds a BuyerReviewApi supplied at construction.
 */
package co.galnoro.core.domain.usecase

import co.galnoro.core.base.usecase.UseCase
import co.galnoro.core.data.remote.BuyerReviewApi

class SubmitBuyerReviewToSellerUsecase(
    private val buyerReviewApi: BuyerReviewApi
) : UseCase<SubmitBuyerReviewToSellerUsecaseParams, Unit>() {

    override suspend fun execute(params: SubmitBuyerReviewToSellerUsecaseParams): Unit = throw NullPointerException()

}
