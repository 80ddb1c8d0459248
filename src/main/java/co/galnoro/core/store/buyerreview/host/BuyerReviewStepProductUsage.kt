/*
 * Product-usage options split into business and personal lists, with flags for the Other choice
 * and for whether any selection exists.
 */
package co.galnoro.core.store.buyerreview.host

data class BuyerReviewStepProductUsage(
    val calculatedBusinessProductUsages: List<BuyerReviewCalculatedProductUsage>,
    val calculatedPersonalProductUsages: List<BuyerReviewCalculatedProductUsage>,
    val isOtherSelected: Boolean,
    val isValid: Boolean
)
