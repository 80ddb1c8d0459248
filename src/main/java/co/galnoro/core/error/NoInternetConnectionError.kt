/*
 * Stateless FwError singleton; the private constructor makes INSTANCE the only instance, so
 * identity comparison works.
 */
package co.galnoro.core.error

object NoInternetConnectionError : FwError
