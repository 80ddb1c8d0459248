/*
 * Prints each message to standard output, then forwards it, while errors are only forwarded.
 */
package co.galnoro.core.logger

object FwLogger {
    fun log(text: String) {
        println(text)
        fwLogger_log(text)
    }

    fun logError(throwable: Throwable) {
        fwLogger_logError(throwable)
    }
}
