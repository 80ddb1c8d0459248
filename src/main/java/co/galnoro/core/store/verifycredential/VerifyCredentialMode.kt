/*
 * Lists the verification modes; the only one, PaymentSms, carries a phone number.
 */
package co.galnoro.core.store.verifycredential

sealed class VerifyCredentialMode {
    data class PaymentSms(val phonenumber: String): VerifyCredentialMode()
}
