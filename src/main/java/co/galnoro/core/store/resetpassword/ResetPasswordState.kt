/*
 * Immutable snapshot of the reset-password form: a progress flag, the reset ids, both password
 * inputs and an optional authorization code.
 */
package co.galnoro.core.store.resetpassword

/**
 * Every field has a default, so a bare constructor call gives the store's starting state.
 */
data class ResetPasswordState(
    val progress: Boolean = false,
    val necessaryComponents: ResetPasswordPasswordNecessaryComponents = ResetPasswordPasswordNecessaryComponents(),
    val password: ResetPasswordPasswordInput = ResetPasswordPasswordInput(),
    val confirmPassword: ResetPasswordConfirmPasswordInput = ResetPasswordConfirmPasswordInput(),
    val authorizationCode: String? = null
)
