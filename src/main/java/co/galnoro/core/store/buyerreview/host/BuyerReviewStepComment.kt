/*
 * Comment step state, which starts empty with NonQuality and a count of 100.
 */
package co.galnoro.core.store.buyerreview.host

data class BuyerReviewStepComment(
    val comment: String = "",
    val qualityStatus: BuyerReviewCommentQualityStatus = BuyerReviewCommentQualityStatus.NonQuality(
        100
    )
)
