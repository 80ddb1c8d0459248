/*
 * Holds the authorization code from registration; it is empty when none was returned.
 */
package co.galnoro.core.domain.usecase

data class RegisterUsecaseResult(
    val authorizationCode: String
)
