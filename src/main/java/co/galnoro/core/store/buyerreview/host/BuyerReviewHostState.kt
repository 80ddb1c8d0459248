/*
 * Holds the buyer review host state: order and seller details, a progress flag, raw selections and
 * comments, and the rating, comment and recommend step models. The product-usage and expectation
 * step models are derived from the raw fields rather than passed in.
 */
package co.galnoro.core.store.buyerreview.host

import co.galnoro.core.domain.model.BuyerReviewExpectation
import co.galnoro.core.domain.model.BuyerReviewProductUsageCollections

data class BuyerReviewHostState(
    val _orderId: String = "",
    val sellerUsername: String = "",
    val productName: String = "",
    val progress: Boolean = false,

    //Internal Data
    val _productUsageCollections: BuyerReviewProductUsageCollections? = null,
    val _selectedProductUsageId: String? = null,

    val _expectations: List<BuyerReviewExpectation> = emptyList(),
    val _expectationComments: Map<String, String> = emptyMap(),
    val _selectedExpectationId: String? = null,

    val stepRating: BuyerReviewStepRating = BuyerReviewStepRating(),
    val stepComment: BuyerReviewStepComment = BuyerReviewStepComment(),
    val stepRecommend: BuyerReviewStepRecommend = BuyerReviewStepRecommend()
) {
    /**
     * Computed in the class body, so copy() recomputes it and equals ignores it.
     */
    val stepProductUsage: BuyerReviewStepProductUsage = createReviewStepProductUsage(this)

    val stepExpectation: BuyerReviewStepExpectation = createReviewStepExpectation(this)
}
