/*
 * Holds the sign-up code screen state: a countdown starting at 60 with resend turned off, plus the
 * entered code and its form error.
 */
package co.galnoro.core.store.signup

import co.galnoro.core.form.FormError

data class SignUpVerifyCredentialState(
        val countdown: Int = 60,
        val showCountdown: Boolean = true,
        val canResend: Boolean = false,
        val verificationCode: VerificationCode = VerificationCode()
) {
    data class VerificationCode(
            val value: String? = null,
            val error: FormError? = null
    )
}
