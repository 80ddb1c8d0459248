/*
 * Expectation options ready for display, plus whether one has been chosen.
 */
package co.galnoro.core.store.buyerreview.host

data class BuyerReviewStepExpectation(
    val calculatedExpectation: List<BuyerReviewCalculatedExpectation>,
    val isValid: Boolean
)
