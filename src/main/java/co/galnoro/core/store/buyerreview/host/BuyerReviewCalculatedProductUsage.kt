/*
 * One product-usage option for display, marking whether it is the selected one.
 */
package co.galnoro.core.store.buyerreview.host

data class BuyerReviewCalculatedProductUsage(
    val id: String,
    val name: String,
    val iconUrl: String,
    val isSelected: Boolean
)
