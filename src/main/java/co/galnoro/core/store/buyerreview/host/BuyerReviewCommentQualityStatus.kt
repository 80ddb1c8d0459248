/*
 * Comment quality states; NonQuality carries a remaining character count.
 */
package co.galnoro.core.store.buyerreview.host

sealed class BuyerReviewCommentQualityStatus {

    data class NonQuality(
        val remainingCharacterCount: Int
    ) : BuyerReviewCommentQualityStatus()

}
