/*
 * Declares the closed set of commands a coupon-picker store accepts: parameterless objects that
 * trigger fetching, validating or submitting coupons, and serializable data classes carrying
 * input. Because the class is sealed, a when over these actions can be exhaustive without an else
 * branch.
 */
package co.galnoro.core.store.couponpicker

import kotlinx.serialization.Serializable

sealed class CouponPickerStoreAction {
    object FetchCoupon : CouponPickerStoreAction()
    object SubmitCoupon : CouponPickerStoreAction()
    object ValidateCoupon : CouponPickerStoreAction()
    object SubmitCustomCoupon : CouponPickerStoreAction()
    object ValidateCustomCoupon : CouponPickerStoreAction()
    /**
     * Both customCouponCode and couponId are nullable, so either, both or neither may be supplied.
     */
    @Serializable
    data class SetParamsWithoutOrderId(
        val productId:String,
        val packageId:String,
        val isPayAsCompany:Boolean,
        val customCouponCode:String?,
        val couponId:String?
    ) : CouponPickerStoreAction()

    @Serializable
    data class SetOrderId(val orderId:String) : CouponPickerStoreAction()
    @Serializable
    data class SetCustomerCoupon(val couponCode:String) : CouponPickerStoreAction()
    @Serializable
    data class SelectCoupon(val id:String) : CouponPickerStoreAction()
}
