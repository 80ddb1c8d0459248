/*
 * Stand-in for com.facebook.LoggingBehavior (facebook-core needs facebook-bolts, which is not
 * served), with the value the app uses.
 */
package com.facebook

enum class LoggingBehavior {
    APP_EVENTS
}
