/*
 * Holds a user's coupon: its id, code, expiry date, discount text and a private description.
 */
package co.galnoro.core.domain.usecase

import co.galnoro.core.date.FwDate

data class UserCoupon(
    val id: String,
    val couponCode: String,
    val expiredDate: FwDate,
    private val description: String,
    val discountText: String
)
