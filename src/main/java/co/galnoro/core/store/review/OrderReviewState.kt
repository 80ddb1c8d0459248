/*
 * Immutable snapshot of an order review: the order, the reviewer's role, rating, text,
 * recommendation and progress.
 */
package co.galnoro.core.store.review

data class OrderReviewState(
    val orderId: String = "",
    val orderCode: String = "",
    val isFreelancer: Boolean = false,
    val rating: Int = 0,
    val detail: String? = null,
    val isRecommended: Boolean? = null,
    val isProgressing: Boolean = false
)
