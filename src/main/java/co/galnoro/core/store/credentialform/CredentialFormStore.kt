/*
 * Builds the credential form's starting state from saved user preferences, asking only for names
 * still missing and for a phone number not yet verified.
 */
package co.galnoro.core.store.credentialform

import co.galnoro.core.base.store.BaseStore
import co.galnoro.core.data.preference.UserPreference
import co.galnoro.core.data.remote.UserApi
import co.galnoro.core.observable.FwSingleEventRelay
import co.galnoro.core.validator.PhoneNumberValidator

class CredentialFormStore constructor(
    private val userPreference: UserPreference,
    private val phoneNumberValidator: PhoneNumberValidator,
    private val userApi: UserApi
) : BaseStore<CredentialFormState>(
    CredentialFormState(
        isShowFirstName = userPreference.firstName.isBlank(),
        isShowLastName = userPreference.lastName.isBlank(),
        isShowPhoneNumber = !userPreference.isPhoneNumberVerified,
        firstName = CredentialFormInput(userPreference.firstName.takeIf { it.isNotBlank() }),
        lastName = CredentialFormInput(userPreference.lastName.takeIf { it.isNotBlank() }),
        phoneNumber = CredentialFormInput(userPreference.phoneNumber.takeIf { it.isNotBlank() })
    )
) {
    // Private relay of Unit events, so only this class can emit to it.
    private val credentialConfirmedEvent: FwSingleEventRelay<Unit> = FwSingleEventRelay()
}
