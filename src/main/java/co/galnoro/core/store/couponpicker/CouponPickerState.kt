/*
 * Holds the coupon picker's screen data as one immutable value, changed only by building new
 * instances.
 */
package co.galnoro.core.store.couponpicker

import co.galnoro.core.error.FwError

/**
 * Every field has a default, so CouponPickerState() gives an empty starting state, and changes go
 * through the data class copy.
 */
data class CouponPickerState(
    val orderId: String = "",
    val loading: Boolean = false,
    val progress: Boolean = false,
    val customCouponCode: String? = null,
    val isCustomCouponCodeValid: Boolean = false,
    val customCouponError: FwError? = null,
    val selectedCouponId: String? = null,
    val couponCodes: List<CouponItem> = listOf(),
    val productId: String = "",
    val packageId: String = "",
    val isPayAsCompany: Boolean = false

)
