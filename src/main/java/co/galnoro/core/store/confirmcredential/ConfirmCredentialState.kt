/*
 * Screen state holding a progress flag, confirmation mode, country and form input.
 */
package co.galnoro.core.store.confirmcredential

import co.galnoro.core.country.FwCountry

/**
 * Country defaults to Thailand until the store replaces it.
 */
data class ConfirmCredentialState(
  val progress: Boolean = false,
  val mode: ConfirmCredentialMode = ConfirmCredentialMode.PAYMENT_PHONE_NUMBER,
  val country: FwCountry = FwCountry.THAILAND,
  val input: ConfirmCredentialFormInput = ConfirmCredentialFormInput(null, null)
)
