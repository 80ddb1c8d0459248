/*
 * Holds one form field's text and its validation error, both absent by default.
 */
package co.galnoro.core.store.credentialform

import co.galnoro.core.form.FormError

data class CredentialFormInput(
    val value: String? = null,
    val error: FormError? = null
)
