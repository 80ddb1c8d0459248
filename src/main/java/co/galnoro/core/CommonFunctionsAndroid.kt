/*
 * Android implementations of the platform hooks, backed by private file-level state that the
 * setters write and isStaging and isDebug read.
 */
package co.galnoro.core

import co.galnoro.core.platform.FwPlatform

/**
 * Starts as "STAGING", so isStaging is true until setEnvironment stores another value.
 */
private var _environment: String = "STAGING"

private var _userAgent: String = ""

private var isAppDebug = false

val platform: FwPlatform
    get() = FwPlatform.ANDROID

fun isDebug(): Boolean {
    return isAppDebug
}

fun setUserAgent(value: String) {
    _userAgent = value
}

fun setEnvironment(value: String) {
    _environment = value
}

fun isStaging(): Boolean {
    // Exact, case-sensitive match.
    return _environment == "STAGING"
}

fun printStacktrace(throwable: Throwable) {
    return throwable.printStackTrace()
}

fun currentTimeMillis(): Long {
    return System.currentTimeMillis()
}
