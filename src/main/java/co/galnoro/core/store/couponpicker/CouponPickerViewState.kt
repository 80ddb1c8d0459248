/*
 * Holds the serializable coupon picker state that the screen displays: loading flags, custom code
 * validity and error text, the selected code, and coupon items.
 */
package co.galnoro.core.store.couponpicker

import kotlinx.serialization.Serializable

@Serializable
data class CouponPickerViewState(
    val loading: Boolean = false,
    val progress: Boolean = false,
    var isCustomCouponCodeValid: Boolean = false,
    val customCouponErrorText: String? = null,
    val customCouponCode: String? = null,
    val selectedCouponCode: String? = null,
    val couponCodes: List<CouponPickerItem> = emptyList()
)
