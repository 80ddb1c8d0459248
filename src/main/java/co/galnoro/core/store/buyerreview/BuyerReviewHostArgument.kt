/*
 * A serializable argument bundle that carries the order id, the product and seller names, the
 * expectations and the product usage collections into the buyer review screen.
 */
package co.galnoro.core.store.buyerreview

import co.galnoro.core.domain.model.BuyerReviewExpectation
import co.galnoro.core.domain.model.BuyerReviewProductUsageCollections
import kotlinx.serialization.Serializable

@Serializable
data class BuyerReviewHostArgument(
    val orderId: String,
    val productName: String,
    val sellerUsername: String,
    val expectations: List<BuyerReviewExpectation>,
    val productUsageCollections: BuyerReviewProductUsageCollections,
)
