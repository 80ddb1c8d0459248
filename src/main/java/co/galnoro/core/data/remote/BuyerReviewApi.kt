/*
 * Declares two suspend calls that fetch the buyer-review expectation and product-usage replies,
 * each decoded into its own response entity.
 */
package co.galnoro.core.data.remote

import co.galnoro.core.data.model.GetBuyerReviewExpectationApiResponseEntity
import co.galnoro.core.data.model.GetBuyerReviewProductUsageApiResponseEntity

/**
 * Both calls take no input.
 */
interface BuyerReviewApi {
    suspend fun getBuyerReviewExpectation(): GetBuyerReviewExpectationApiResponseEntity

    suspend fun getBuyerReviewProductUsage(): GetBuyerReviewProductUsageApiResponseEntity
}
