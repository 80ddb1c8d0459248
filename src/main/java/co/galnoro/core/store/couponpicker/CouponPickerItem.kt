/*
 * Serializable coupon row whose expiry is already formatted text. Selection defaults to false.
 */
package co.galnoro.core.store.couponpicker

import kotlinx.serialization.Serializable

@Serializable
data class CouponPickerItem(
  val id: String,
  val couponCode: String,
  val discountText: String,
  val expiredDateText: String,
  val isSelected: Boolean = false
)
