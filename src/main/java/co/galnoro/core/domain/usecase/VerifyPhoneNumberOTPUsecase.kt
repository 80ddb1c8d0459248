/*
 * Sends the OTP pin and status to the user API, then marks the phone number verified in user
 * preferences.
 */
package co.galnoro.core.domain.usecase

import co.galnoro.core.base.usecase.UseCase
import co.galnoro.core.data.preference.UserPreference
import co.galnoro.core.data.remote.UserApi

class VerifyPhoneNumberOTPUsecase(
    private val userApi: UserApi,
    private val userPreference: UserPreference
) :  UseCase<VerifyPhoneNumberOTPUsecaseParams, Unit>() {

    override suspend fun execute(params: VerifyPhoneNumberOTPUsecaseParams) {
        userApi.verifyPhoneNumberOTP(params.pin!!, params.status!!)
        // This line runs only if the API call returns without throwing.
        userPreference.phoneNumberVerified = true
    }

}
