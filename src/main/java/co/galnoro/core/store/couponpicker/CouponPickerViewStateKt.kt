/*
 * Maps the store's coupon picker state to its view state, copying flags and turning each coupon
 * into a display item.
 */
@file:JvmName("CouponPickerViewStateKt")

package co.galnoro.core.store.couponpicker

import co.galnoro.core.error.CommonHttpError
import co.galnoro.core.lokalise.lokalise

fun CouponPickerState.toViewState(): CouponPickerViewState {
    // The error text is never null: with no error, or an error that is not a CommonHttpError with
    // text, the localized invalid-coupon message is used, and the selected code is null when no
    // coupon id matches.
    return CouponPickerViewState(
        loading = loading,
        progress = progress,
        isCustomCouponCodeValid = isCustomCouponCodeValid,
        customCouponErrorText = customCouponError?.let { it as? CommonHttpError }?.text ?: "error_coupon_invalid".lokalise(),
        customCouponCode = customCouponCode,
        selectedCouponCode = couponCodes.find { it.id == selectedCouponId }?.couponCode,
        couponCodes = couponCodes.map {
            // Each item keeps its own isSelected flag rather than comparing against
            // selectedCouponId.
            CouponPickerItem(
                id = it.id,
                couponCode = it.couponCode,
                discountText = it.discountText,
                expiredDateText = it.expiredDate.format(),
                isSelected = it.isSelected
            )
        }
    )
}
