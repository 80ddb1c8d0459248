/*
 * A throwable that carries only a text for the user; mapToFwError turns it into a CommonHttpError.
 */
package co.galnoro.core.error

class CommonTextThrowable(override val message: String) : Throwable(message)
