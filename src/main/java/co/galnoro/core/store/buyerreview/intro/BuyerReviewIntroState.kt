/*
 * Holds the immutable state for the buyer review intro: a progress flag, order and seller details,
 * work dates, delivery time, price and an optional host argument.
 */
package co.galnoro.core.store.buyerreview.intro

import co.galnoro.core.store.buyerreview.BuyerReviewHostArgument

data class BuyerReviewIntroState(
    private val progress: Boolean = false,
    private val orderId: String = "",
    private val sellerAvatarUrl: String = "",
    private val sellerUsername: String = "",
    private val productName: String = "",
    private val paymentDate: String? = null,
    private val startWorkingDate: String? = null,
    private val submitWorkDate: String? = null,
    private val approveWorkDate: String? = null,
    private val deliveryTime: Int? = null,
    private val price: String? = null,
    private val reviewHostArgument: BuyerReviewHostArgument? = null,
)
