/*
 * Carries the user id and access token for a reset; both default to empty.
 */
package co.galnoro.core.store.resetpassword

data class ResetPasswordPasswordNecessaryComponents(
    val userId: String = "",
    val accessToken: String = ""
)
