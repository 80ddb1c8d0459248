/*
 * Holds swappable logging callbacks, each of which does nothing until a caller assigns one.
 */
package co.galnoro.core.logger

object FwLoggerAndroid {
    var log: (String) -> Unit = {}

    var logError: (Throwable) -> Unit = {}

    var put: (Pair<*, *>) -> Unit = {}
}

fun fwLogger_log(text: String) = FwLoggerAndroid.log(text)

fun fwLogger_logError(throwable: Throwable) = FwLoggerAndroid.logError(throwable)
