/*
 * Describes the credential form: a loading flag, which of the three fields to show, and each
 * field's current input.
 */
package co.galnoro.core.store.credentialform

data class CredentialFormState(
    val loading: Boolean = false,
    val isShowFirstName: Boolean = false,
    val isShowLastName: Boolean = false,
    val isShowPhoneNumber: Boolean = false,
    val firstName: CredentialFormInput = CredentialFormInput(),
    val lastName: CredentialFormInput = CredentialFormInput(),
    val phoneNumber: CredentialFormInput = CredentialFormInput()
)
