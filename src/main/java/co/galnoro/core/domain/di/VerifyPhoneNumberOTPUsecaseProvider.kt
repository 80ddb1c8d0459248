/*
 * Builds the OTP-verification use case from the UserApi client and UserPreference. Unlike the
 * OTP-request use case, it also receives UserPreference; both are resolved anew on each retrieval.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.data.preference.UserPreference
import co.galnoro.core.data.remote.UserApi
import co.galnoro.core.domain.usecase.VerifyPhoneNumberOTPUsecase
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.erased.instance

internal object VerifyPhoneNumberOTPUsecaseProvider :
    (NoArgBindingKodein<*>) -> VerifyPhoneNumberOTPUsecase {
    override fun invoke(bindingKodein: NoArgBindingKodein<*>): VerifyPhoneNumberOTPUsecase =
        VerifyPhoneNumberOTPUsecase(
            api = bindingKodein.dkodein.instance<UserApi>(),
            preference = bindingKodein.dkodein.instance<UserPreference>()
        )
}
