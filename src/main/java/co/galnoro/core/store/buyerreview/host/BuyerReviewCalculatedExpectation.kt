/*
 * Holds one expectation option for display, with its comment and selection flags.
 */
package co.galnoro.core.store.buyerreview.host

data class BuyerReviewCalculatedExpectation(
    val id: String,
    val name: String,
    val comment: String,
    val isShowComment: Boolean,
    val isSelected: Boolean
)
