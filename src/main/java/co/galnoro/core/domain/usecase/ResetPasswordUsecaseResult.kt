/*
 * Carries the authorization code from ResetPasswordUsecase as a string that is never null.
 */
package co.galnoro.core.domain.usecase

data class ResetPasswordUsecaseResult(val authorizationCode: String)
