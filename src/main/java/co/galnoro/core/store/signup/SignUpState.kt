/*
 * Full sign-up screen state; referrerPage is a var, so it can change without a copy.
 */
package co.galnoro.core.store.signup

data class SignUpState(
    val progress: Boolean = false,
    val formState: SignUpFormState = SignUpFormState(),
    var referrerPage: String = "",
    val verifyCredentialState: SignUpVerifyCredentialState = SignUpVerifyCredentialState()
)
