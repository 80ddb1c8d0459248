/*
 * Builds the OTP-request use case with only the UserApi client; unlike verification, it is given
 * no UserPreference, and a new instance is created per retrieval.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.data.remote.UserApi
import co.galnoro.core.domain.usecase.RequestPhoneNumberOTPUsecase
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.erased.instance

internal object RequestPhoneNumberOTPUsecaseProvider :
    (NoArgBindingKodein<*>) -> RequestPhoneNumberOTPUsecase {
    override fun invoke(bindingKodein: NoArgBindingKodein<*>): RequestPhoneNumberOTPUsecase =
        RequestPhoneNumberOTPUsecase(api = bindingKodein.dkodein.instance<UserApi>())
}
