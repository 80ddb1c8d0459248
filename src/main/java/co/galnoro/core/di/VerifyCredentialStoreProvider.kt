/*
 * Builds a VerifyCredentialStore by taking each of its seven collaborators out of the Kodein
 * container, looked up by class with no tag. The object itself is the factory function. Calling it
 * with a binding context resolves the user preference store and the use cases for phone OTP,
 * verification code, reset-password fields, registration and authorization-code login, then passes
 * them by name into the store's constructor.
 */
package co.galnoro.core.di

import co.galnoro.core.data.preference.UserPreference
import co.galnoro.core.domain.usecase.GetResetPasswordNecessaryFieldsUsecase
import co.galnoro.core.domain.usecase.LoginByAuthorizationCodeUseCase
import co.galnoro.core.domain.usecase.RegisterUsecase
import co.galnoro.core.domain.usecase.RequestPhoneNumberOTPUsecase
import co.galnoro.core.domain.usecase.RequestVerificationCodeUsecase
import co.galnoro.core.domain.usecase.VerifyPhoneNumberOTPUsecase
import co.galnoro.core.store.verifycredential.VerifyCredentialStore

import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgBindingKodein

internal object VerifyCredentialStoreProvider : (NoArgBindingKodein<*>) -> VerifyCredentialStore {
    /**
     * Arguments resolve left to right on every call, so a missing untagged binding for any of
     * these classes stops construction with a Kodein lookup error.
     */
    override fun invoke(provider: NoArgBindingKodein<*>) = VerifyCredentialStore(
        userPreference = provider.dkodein.Instance(ClassTypeToken(UserPreference::class.java), null),
        requestPhoneNumberOTPUsecase = provider.dkodein.Instance(ClassTypeToken(RequestPhoneNumberOTPUsecase::class.java), null),
        requestVerificationCodeUsecase = provider.dkodein.Instance(ClassTypeToken(RequestVerificationCodeUsecase::class.java), null),
        verifyPhoneNumberOTPUsecase = provider.dkodein.Instance(ClassTypeToken(VerifyPhoneNumberOTPUsecase::class.java), null),
        getResetPasswordNecessaryFieldsUsecase = provider.dkodein.Instance(ClassTypeToken(GetResetPasswordNecessaryFieldsUsecase::class.java), null),
        registerUsecase = provider.dkodein.Instance(ClassTypeToken(RegisterUsecase::class.java), null),
        loginByAuthorizationCodeUseCase = provider.dkodein.Instance(ClassTypeToken(LoginByAuthorizationCodeUseCase::class.java), null)
    )
}
