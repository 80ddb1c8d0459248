/*
 * Creates a ConfirmCredentialStore from the container. It gets the use cases that request a
 * phone-number OTP and a verification code, along with a phone-number validator and the user
 * preference.
 */
package co.galnoro.core.di

import co.galnoro.core.data.preference.UserPreference
import co.galnoro.core.domain.usecase.RequestPhoneNumberOTPUsecase
import co.galnoro.core.domain.usecase.RequestVerificationCodeUsecase
import co.galnoro.core.store.confirmcredential.ConfirmCredentialStore
import co.galnoro.core.validator.PhoneNumberValidator

import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * Because this object is a function from NoArgBindingKodein to the store, it can be supplied
 * wherever such a factory function is expected, and it keeps no state between calls.
 */
internal object ConfirmCredentialStoreProvider : (NoArgBindingKodein<*>) -> ConfirmCredentialStore {

	override fun invoke(provider: NoArgBindingKodein<*>): ConfirmCredentialStore {
		val usecase = provider.dkodein.Instance(ClassTypeToken(RequestPhoneNumberOTPUsecase::class.java), null)
		val requestVerificationCodeUsecase = provider.dkodein.Instance(ClassTypeToken(RequestVerificationCodeUsecase::class.java), null)
		val validator = provider.dkodein.Instance(ClassTypeToken(PhoneNumberValidator::class.java), null)
		val preference = provider.dkodein.Instance(ClassTypeToken(UserPreference::class.java), null)
		return ConfirmCredentialStore(
				usecase,
				requestVerificationCodeUsecase,
				validator,
				preference
		)
	}
}
