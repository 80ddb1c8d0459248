/*
 * Holds an access token and a user ID together as one immutable value with value equality.
 */
package co.galnoro.core.domain.usecase

data class ResetPasswordNecessaryFields(val accessToken: String, val userId: String)
