/*
 * Holds the sign-up form's inputs. Each field pairs its value with an optional validation error,
 * and both start as null, meaning empty and not yet checked. Changes are made with copy, and the
 * profile image URL has no error slot.
 */
package co.galnoro.core.store.signup

import co.galnoro.core.form.FormError

data class SignUpFormState(
    val username: Username = Username(),
    val firstName: FirstName = FirstName(),
    val lastName: LastName = LastName(),
    val email: Email = Email(),
    val password: Password = Password(),
    val confirmPassword: ConfirmPassword = ConfirmPassword(),
    val profileImageFileUrl: String? = null,
) {
    /**
     * Each field has its own type, so the compiler rejects putting a first name where a last name
     * or password is expected.
     */
    data class FirstName(
        val value: String? = null,
        val error: FormError? = null
    )

    data class LastName(
        val value: String? = null,
        val error: FormError? = null
    )

    data class Username(
        val value: String? = null,
        val error: FormError? = null
    )

    data class Email(
        val value: String? = null,
        val error: FormError? = null
    )

    data class Password(
        val value: String? = null,
        val error: FormError? = null
    )

    data class ConfirmPassword(
        val value: String? = null,
        val error: FormError? = null
    )
}
