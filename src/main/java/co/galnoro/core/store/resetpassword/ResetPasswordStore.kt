/*
 * Keeps reset-password form state in a BaseStore that starts from a default ResetPasswordState. It
 * is given use cases for resetting the password and for logging in by authorization code, plus
 * validators for the password and its confirmation.
 */
package co.galnoro.core.store.resetpassword

import co.galnoro.core.base.store.BaseStore
import co.galnoro.core.domain.usecase.LoginByAuthorizationCodeUseCase
import co.galnoro.core.domain.usecase.ResetPasswordUsecase
import co.galnoro.core.observable.FwSingleEventRelay
import co.galnoro.core.validator.ConfirmPasswordValidator
import co.galnoro.core.validator.PasswordValidator

class ResetPasswordStore(
    private val resetPasswordUsecase: ResetPasswordUsecase,
    private val loginByAuthorizationCodeUseCase: LoginByAuthorizationCodeUseCase,
    private val passwordValidator: PasswordValidator,
    private val confirmPasswordValidator: ConfirmPasswordValidator
) : BaseStore<ResetPasswordState>(ResetPasswordState()) {

    /**
     * Relay for the reset-complete event; being private, only this store can reach it.
     */
    private val resetPasswordComplete = FwSingleEventRelay<Any>()

}
