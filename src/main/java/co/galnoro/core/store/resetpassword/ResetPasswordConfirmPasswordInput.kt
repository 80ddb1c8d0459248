/*
 * Pairs the confirm-password text with its form error; both start null.
 */
package co.galnoro.core.store.resetpassword

import co.galnoro.core.form.FormError

data class ResetPasswordConfirmPasswordInput(private val value: String? = null, private val error: FormError? = null)
