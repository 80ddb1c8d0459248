/*
 * Closed set of two serializable events, so a when over CouponPickerStoreEvent needs no else
 * branch.
 */
package co.galnoro.core.store.couponpicker

import kotlinx.serialization.Serializable

sealed class CouponPickerStoreEvent {
    /**
     * Private fields can't be read from outside, but they still count in the generated equals and
     * hashCode.
     */
    @Serializable
    data class ValidateCouponComplete(
        private val couponId: String,
        private val couponCode: String,
    ) : CouponPickerStoreEvent()

    /**
     * Carries only a code, with no id.
     */
    @Serializable
    data class ValidateCustomCouponComplete(
        private val couponCode: String,
    ) : CouponPickerStoreEvent()
}
