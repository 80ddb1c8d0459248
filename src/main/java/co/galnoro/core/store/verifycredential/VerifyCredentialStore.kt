/*
 * Verification store built on BaseStore. It starts from the VerifyCredentialState defaults: a
 * 60-second countdown, resend off, and a PaymentSms mode with an empty phone number. It also holds
 * a single-event relay for the verification outcome. Its dependencies are a user preference and
 * use cases for requesting and checking a phone OTP, requesting verification codes, fetching
 * reset-password fields, registering, and logging in by authorization code.
 */
package co.galnoro.core.store.verifycredential

import co.galnoro.core.base.store.BaseStore
import co.galnoro.core.data.preference.UserPreference
import co.galnoro.core.domain.usecase.GetResetPasswordNecessaryFieldsUsecase
import co.galnoro.core.domain.usecase.LoginByAuthorizationCodeUseCase
import co.galnoro.core.domain.usecase.RegisterUsecase
import co.galnoro.core.domain.usecase.RequestPhoneNumberOTPUsecase
import co.galnoro.core.domain.usecase.RequestVerificationCodeUsecase
import co.galnoro.core.domain.usecase.VerifyPhoneNumberOTPUsecase
import co.galnoro.core.observable.FwSingleEventRelay

class VerifyCredentialStore(
    private val userPreference: UserPreference,
    private val requestPhoneNumberOTPUsecase: RequestPhoneNumberOTPUsecase,
    private val requestVerificationCodeUsecase: RequestVerificationCodeUsecase,
    private val verifyPhoneNumberOTPUsecase: VerifyPhoneNumberOTPUsecase,
    private val getResetPasswordNecessaryFieldsUsecase: GetResetPasswordNecessaryFieldsUsecase,
    private val registerUsecase: RegisterUsecase,
    private val loginByAuthorizationCodeUseCase: LoginByAuthorizationCodeUseCase
) : BaseStore<VerifyCredentialState>(
        initialState = VerifyCredentialState()
) {

    /**
     * The relay is private, so only this store can emit into it, and its LoginResult value may be
     * null.
     */
    private val credentialVerifiedEvent = FwSingleEventRelay<LoginResult?>()

}
