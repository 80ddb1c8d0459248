/*
 * Holds the verification screen state: countdown and resend flags, a progress flag, the mode and
 * the entered input.
 */
package co.galnoro.core.store.verifycredential

data class VerifyCredentialState(
        val countdown: Int = 60,
        val canResend: Boolean = false,
        val showCountdown: Boolean = true,
        val progress: Boolean = false,
        val mode: VerifyCredentialMode = VerifyCredentialMode.PaymentSms(""),
        val input: VerifyCredentialFormInput = VerifyCredentialFormInput(null, null)
)
