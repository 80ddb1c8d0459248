/*
 * Thrown when the backend reports the user as banned; carries the account status note.
 */
package co.galnoro.core.error

class FwUserBannedException(val accountStatusNote: String) : Throwable(accountStatusNote)
