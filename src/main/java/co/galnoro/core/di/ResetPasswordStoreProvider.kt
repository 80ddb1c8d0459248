/*
 * Creates a ResetPasswordStore from the reset-password and authorization-code login use cases and
 * the two password validators, all fetched from the Kodein context passed to invoke.
 */
package co.galnoro.core.di

import co.galnoro.core.domain.usecase.LoginByAuthorizationCodeUseCase
import co.galnoro.core.domain.usecase.ResetPasswordUsecase
import co.galnoro.core.store.resetpassword.ResetPasswordStore
import co.galnoro.core.validator.ConfirmPasswordValidator
import co.galnoro.core.validator.PasswordValidator

import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.erased.instance

@Suppress("FunctionName")
internal object ResetPasswordStoreProvider : Function1<NoArgBindingKodein<*>, ResetPasswordStore> {
    override operator fun invoke(provider: NoArgBindingKodein<*>): ResetPasswordStore = with(provider) {
        // If any of these types has no binding, Kodein throws when this call resolves it.
        ResetPasswordStore(
            instance<ResetPasswordUsecase>(),
            instance<LoginByAuthorizationCodeUseCase>(),
            instance<PasswordValidator>(),
            instance<ConfirmPasswordValidator>()
        )
    }
}
