/*
 * Owns the confirm-credential state. On construction it replaces the default country with the one
 * from user preferences, logs in debug builds and then notifies afterStateChanged.
 */
package co.galnoro.core.store.confirmcredential

import co.galnoro.core.base.store.BaseStore
import co.galnoro.core.data.preference.UserPreference
import co.galnoro.core.domain.usecase.RequestPhoneNumberOTPUsecase
import co.galnoro.core.domain.usecase.RequestVerificationCodeUsecase
import co.galnoro.core.isDebug
import co.galnoro.core.observable.FwSingleEventRelay
import co.galnoro.core.validator.PhoneNumberValidator

class ConfirmCredentialStore(
  private val requestPhoneNumberOTPUsecase: RequestPhoneNumberOTPUsecase,
  private val requestVerificationCodeUsecase: RequestVerificationCodeUsecase,
  private val phoneNumberValidator: PhoneNumberValidator,
  private val preference: UserPreference
) : BaseStore<ConfirmCredentialState>(ConfirmCredentialState()) {

  private val credentialConfirmedEvent = FwSingleEventRelay<Any>()

  init {
    // Captured before the write so afterStateChanged receives the pre-change state. Reading it
    // afterwards would pass identical old and new states.
    val oldState = mutableState.value!!
    mutableState.value = mutableState.value!!.copy(country = preference.country)
    if (isDebug()) {
      // Log only the beginning of the new state
      println("[${this::class.simpleName}] State -> ${mutableState.value.toString().take(30)}")
    }
    afterStateChanged(oldState, currentState)
  }

}
