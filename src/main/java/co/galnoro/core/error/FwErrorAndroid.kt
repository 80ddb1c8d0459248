/*
 * Reports whether a throwable counts as a missing-internet error.
 */
package co.galnoro.core.error

import java.net.UnknownHostException

val Throwable.isNoInternetError: Boolean
    get() {
        // Subclasses also match; timeouts and other network failures return false.
        return this is UnknownHostException
    }
