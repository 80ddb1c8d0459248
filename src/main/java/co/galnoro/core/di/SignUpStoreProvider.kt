/*
 * Assembles a SignUpStoreImpl from thirteen dependencies resolved through Kodein. These are six
 * field validators; use cases for upload, form validation, verification code, registration, login
 * and profile update; and the user preferences. invoke keeps no state of its own, so every call
 * resolves the dependencies again and constructs a new store.
 */
package co.galnoro.core.di

import co.galnoro.core.data.preference.UserPreference
import co.galnoro.core.domain.usecase.LoginByAuthorizationCodeUseCase
import co.galnoro.core.domain.usecase.RegisterUsecase
import co.galnoro.core.domain.usecase.RequestVerificationCodeUsecase
import co.galnoro.core.domain.usecase.UpdateUserProfileUseCase
import co.galnoro.core.domain.usecase.UploadFileUseCase
import co.galnoro.core.domain.usecase.ValidateSignUpFormInputUsecase
import co.galnoro.core.store.signup.SignUpStoreImpl
import co.galnoro.core.validator.CommonRequireFieldValidator
import co.galnoro.core.validator.ConfirmPasswordValidator
import co.galnoro.core.validator.EmailValidator
import co.galnoro.core.validator.PasswordValidator
import co.galnoro.core.validator.UsernameValidator
import co.galnoro.core.validator.VerificationCodeValidator

import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.erased.instance

/**
 * Only silences the naming inspection and has no runtime effect.
 */
@Suppress("FunctionName")
internal object SignUpStoreProvider : Function1<NoArgBindingKodein<*>, SignUpStoreImpl> {
    override operator fun invoke(provider: NoArgBindingKodein<*>): SignUpStoreImpl = with(provider) {
        // The erased instance() looks each dependency up by its class alone. The arguments are
        // positional, so this list must keep the constructor's order.
        SignUpStoreImpl(
            instance<CommonRequireFieldValidator>(),
            instance<EmailValidator>(),
            instance<UsernameValidator>(),
            instance<PasswordValidator>(),
            instance<ConfirmPasswordValidator>(),
            instance<VerificationCodeValidator>(),
            instance<UploadFileUseCase>(),
            instance<ValidateSignUpFormInputUsecase>(),
            instance<RequestVerificationCodeUsecase>(),
            instance<RegisterUsecase>(),
            instance<LoginByAuthorizationCodeUseCase>(),
            instance<UpdateUserProfileUseCase>(),
            instance<UserPreference>()
        )
    }
}
