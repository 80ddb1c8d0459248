/*
 * Fetches the buyer review expectations from the review API and returns the mapper's conversion of
 * that response; no input is needed, so params is Unit.
 */
package co.galnoro.core.domain.usecase

import co.galnoro.core.base.usecase.NoParamsUseCase
import co.galnoro.core.data.remote.BuyerReviewApi
import co.galnoro.core.domain.mapper.BuyerReviewExpectationsMapper
import co.galnoro.core.domain.model.BuyerReviewExpectation

class GetBuyerReviewExpectationsUsecase(
    private val reviewApi: BuyerReviewApi,
    private val buyerReviewExpectationsMapper: BuyerReviewExpectationsMapper
) : NoParamsUseCase<List<BuyerReviewExpectation>>() {
    override suspend fun execute(params: Unit) =
        buyerReviewExpectationsMapper.invoke(reviewApi.getBuyerReviewExpectation())
}
