/*
 * Stand-in for com.facebook.FacebookSdk (facebook-core 16.3.0 is served, but it needs facebook-bolts,
 * which is not). It keeps the debug flag and the logging behaviours it is given.
 */
package com.facebook

object FacebookSdk {
    @JvmStatic
    var isDebugEnabled = false
        private set
    @JvmStatic
    val loggingBehaviors = mutableSetOf<LoggingBehavior>()

    @JvmStatic
    fun setIsDebugEnabled(enabled: Boolean) {
        isDebugEnabled = enabled
    }

    @JvmStatic
    fun addLoggingBehavior(behavior: LoggingBehavior) {
        loggingBehaviors += behavior
    }
}
