/*
 * Holds a buyer's optional recommend choice, which stays null until a value is given.
 */
package co.galnoro.core.store.buyerreview.host

data class BuyerReviewStepRecommend(
    private val isRecommend: Boolean? = null,
)
