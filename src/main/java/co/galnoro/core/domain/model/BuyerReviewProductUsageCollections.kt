/*
 * Serializable holder that splits product usage options into two lists, one for business and one
 * for personal usage.
 */
package co.galnoro.core.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class BuyerReviewProductUsageCollections(
    val businessProductUsages: List<BuyerReviewProductUsage>,
    val personalProductUsages: List<BuyerReviewProductUsage>,
)
