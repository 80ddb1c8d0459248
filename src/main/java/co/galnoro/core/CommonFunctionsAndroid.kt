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

actual val platform: FwPlatform
    get() = FwPlatform.ANDROID

actual fun isDebug(): Boolean {
    return isAppDebug
}

actual fun setUserAgent(value: String) {
    _userAgent = value
}

actual fun setEnvironment(value: String) {
    _environment = value
}

actual fun isStaging(): Boolean {
    // Exact, case-sensitive match.
    return _environment == "STAGING"
}

actual fun printStacktrace(throwable: Throwable) {
    return throwable.printStackTrace()
}

actual fun currentTimeMillis(): Long {
    return System.currentTimeMillis()
}
