/*
 * Requests buyer review product-usage data from the review API and returns it converted by the
 * collections mapper, taking no input since params is Unit.
 */
package co.galnoro.core.domain.usecase

import co.galnoro.core.base.usecase.NoParamsUseCase
import co.galnoro.core.data.remote.BuyerReviewApi
import co.galnoro.core.domain.mapper.BuyerReviewProductUsageCollectionsMapper
import co.galnoro.core.domain.model.BuyerReviewProductUsageCollections

class GetBuyerReviewProductUsageCollectionsUsecase(
    private val reviewApi: BuyerReviewApi,
    private val buyerReviewProductUsageCollectionsMapper: BuyerReviewProductUsageCollectionsMapper
) : NoParamsUseCase<BuyerReviewProductUsageCollections>() {
    override suspend fun execute(params: Unit) =
        buyerReviewProductUsageCollectionsMapper.invoke(reviewApi.getBuyerReviewProductUsage())
}
