/*
 * Credential validation result; all fields but isSignup are nullable.
 */
package co.galnoro.core.domain.model

data class ValidateCredentialModel(
    val id: String?,
    val authorizationCode: String?,
    val userId: String?,
    val isSignup: Boolean,
    val expiredAt: Long?
)
