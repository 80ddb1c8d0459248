/*
 * Wraps error text and an HTTP status as an FwError, with an optional API code.
 */
package co.galnoro.core.error

import io.ktor.http.HttpStatusCode

data class CommonHttpError(
    val text: String,
    val httpStatusCode: HttpStatusCode,
    val apiErrorCode: String = ""
) : FwError
