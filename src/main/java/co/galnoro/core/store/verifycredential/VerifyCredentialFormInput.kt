/*
 * Pairs an entered verification value with its form error, and both may be null.
 */
package co.galnoro.core.store.verifycredential

import co.galnoro.core.form.FormError

data class VerifyCredentialFormInput(val value: String?, val error: FormError?)
