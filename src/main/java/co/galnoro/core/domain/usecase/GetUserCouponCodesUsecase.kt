/*
 * Fetches the user profile and turns its coupon entries into UserCoupon values, keeping only those
 * that are unused and unexpired.
 */
package co.galnoro.core.domain.usecase

import co.galnoro.core.CommonFunctions
import co.galnoro.core.base.usecase.NoParamsUseCase
import co.galnoro.core.data.remote.UserApi
import co.galnoro.core.date.FwDateFormat
import co.galnoro.core.date.FwDateHelper
import co.galnoro.core.date.defaultFwDate

class GetUserCouponCodesUsecase internal constructor(private val userApi: UserApi) :
    NoParamsUseCase<List<UserCoupon>>() {

    override suspend fun execute(params: Unit) = userApi.getUserProfile().couponUsers
        ?.filter {
            // A coupon is kept only if isApplied is exactly false and its ISO expiry date, parsed
            // as GMT, is later than now. A null flag or a missing date drops the coupon.
            it.isApplied == false && it.expireDate?.let { date ->
                FwDateHelper().parseGMTDate(date, FwDateFormat.ISO_DATE).time > CommonFunctions.getCurrentDate().time
            } == true
        }
        ?.map {
            UserCoupon(
                it.id.orEmpty(),
                it.couponCode.orEmpty(),
                it.expireDate?.let { date ->
                    FwDateHelper().parseGMTDate(date, FwDateFormat.ISO_DATE)
                } ?: defaultFwDate(),
                it.description.orEmpty(),
                it.discount.orEmpty(),
            )
        } ?: listOf()
}
