/*
 * Stateless FwError singleton; the private constructor makes INSTANCE the sole object.
 */
package co.galnoro.core.error

object UnAuthorizedError : FwError
