/*
 * Holds four integer rating scores for a buyer review, each defaulting to zero.
 */
package co.galnoro.core.store.buyerreview.host

data class BuyerReviewStepRating(
    private val responseSpeed: Int = 0,
    private val serviceMind: Int = 0,
    private val mastery: Int = 0,
    private val priceWorthy: Int = 0,
)
