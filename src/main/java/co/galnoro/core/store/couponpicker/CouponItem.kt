/*
 * One coupon's display data, with its expiry kept as an FwDate.
 */
package co.galnoro.core.store.couponpicker

import co.galnoro.core.date.FwDate

data class CouponItem(
  val id: String,
  val couponCode: String,
  val discountText: String,
  val expiredDate: FwDate,
  val isSelected: Boolean
)
