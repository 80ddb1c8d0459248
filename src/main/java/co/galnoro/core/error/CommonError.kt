/*
 * Wraps any Throwable so it can be passed around as an FwError.
 */
package co.galnoro.core.error

data class CommonError(val throwable: Throwable) : FwError
