/*
 * Holds swappable logging callbacks, each of which does nothing until a caller assigns one.
 */
package co.galnoro.core.logger

object FwLoggerAndroid {
    var log: (String) -> Unit = {}

    var logError: (Throwable) -> Unit = {}

    var put: (Pair<*, *>) -> Unit = {}
}
