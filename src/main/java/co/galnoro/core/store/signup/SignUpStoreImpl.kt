/*
 * Sign-up store that receives the field validators, the use cases for upload, verification,
 * registration, login and profile update, and the user preferences. It starts from a default
 * SignUpState. It publishes one-time error events through errorEvent and keeps two more event
 * relays and a countdown job to itself. When the store is cleared, the countdown is cancelled
 * before the base class cleans up.
 */
package co.galnoro.core.store.signup

import co.galnoro.core.base.store.BaseStore
import co.galnoro.core.data.preference.UserPreference
import co.galnoro.core.domain.usecase.LoginByAuthorizationCodeUseCase
import co.galnoro.core.domain.usecase.RegisterUsecase
import co.galnoro.core.domain.usecase.RequestVerificationCodeUsecase
import co.galnoro.core.domain.usecase.UpdateUserProfileUseCase
import co.galnoro.core.domain.usecase.UploadFileUseCase
import co.galnoro.core.domain.usecase.ValidateSignUpFormInputUsecase
import co.galnoro.core.error.FwError
import co.galnoro.core.observable.FwSingleEventRelay
import co.galnoro.core.validator.CommonRequireFieldValidator
import co.galnoro.core.validator.ConfirmPasswordValidator
import co.galnoro.core.validator.EmailValidator
import co.galnoro.core.validator.PasswordValidator
import co.galnoro.core.validator.UsernameValidator
import co.galnoro.core.validator.VerificationCodeValidator

import kotlinx.coroutines.Job

class SignUpStoreImpl(
    private val commonRequireFieldValidator: CommonRequireFieldValidator,
    private val emailValidator: EmailValidator,
    private val usernameValidator: UsernameValidator,
    private val passwordValidator: PasswordValidator,
    private val confirmPasswordValidator: ConfirmPasswordValidator,
    private val verificationCodeValidator: VerificationCodeValidator,
    private val uploadFileUseCase: UploadFileUseCase,
    private val validateSignUpFormInputUsecase: ValidateSignUpFormInputUsecase,
    private val requestVerificationCodeUsecase: RequestVerificationCodeUsecase,
    private val registerUsecase: RegisterUsecase,
    private val loginByAuthorizationCodeUseCase: LoginByAuthorizationCodeUseCase,
    private val updateUserProfileUseCase: UpdateUserProfileUseCase,
    private val userPreference: UserPreference
) : BaseStore<SignUpState>(
    initialState = SignUpState()
), SignUpStore {

    /**
     * Public one-time event stream; each event is meant for a single delivery, not kept as state.
     */
    override val errorEvent = FwSingleEventRelay<FwError?>()
    private val verifyFormCompleteEvent = FwSingleEventRelay<Any>()
    private val signUpCompleteEvent = FwSingleEventRelay<Any>()
    /**
     * Stays null until a countdown is assigned, so clearing the store early does nothing to it.
     */
    private var countdownJob: Job? = null

    override fun onCleared() {
        // The countdown is cancelled first, so it cannot keep running after the base cleanup.
        countdownJob?.cancel()
        super.onCleared()
    }
}
