/*
 * Holds immutable login screen state: the referring page and a progress flag.
 */
package co.galnoro.core.store.login

data class LoginState(
    private val referrerPage: String = "",
    private val progress: Boolean = false)
