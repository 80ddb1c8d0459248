/*
 * Maps any Throwable to an FwError, checking in a fixed order: no-internet, then HTTP 401, then
 * CommonTextThrowable, then the response body. A ResponseException body is read once and decoded
 * first as FwAuthHttpError, then as FwApiHttpError. Any failure along the way ends in
 * createAndLogCommonError, which logs the original exception and wraps it.
 */
package co.galnoro.core.error

import co.galnoro.core.data.preference.logout
import co.galnoro.core.di.AppCoreModule
import co.galnoro.core.logger.FwLogger
import io.ktor.client.plugins.ResponseException
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import kotlinx.serialization.json.Json

suspend fun Throwable.mapToFwError(): FwError {
    val e = this
    if (e.isNoInternetError) {
        return NoInternetConnectionError
    }

    val httpStatus = (e as? ResponseException)?.response?.status

    // A 401 calls logout on the user preference before returning, so it wins over any message the
    // body might carry.
    if (httpStatus == HttpStatusCode.Unauthorized) {
        AppCoreModule().provideUserPreference().logout()
        return UnAuthorizedError
    }

    if (e is CommonTextThrowable) {
        // The status is always BadRequest here; only the throwable's message is kept.
        return CommonHttpError(e.message, HttpStatusCode.BadRequest)
    }

    return when (e) {
        is ResponseException -> {
            try {
                val bodyStringResponse = e.response.bodyAsText()
                try {
                    val internalCode = Json {
                        isLenient = true
                        ignoreUnknownKeys = true
                    }.decodeFromString(FwAuthHttpError.serializer(), bodyStringResponse).internalCode!!
                    val errorMsg = when {
                        internalCode == "E4001" -> {
                            "Could not find any user with specified username and password"
                        }
                        else -> null
                    }
                    // A decoded internalCode other than E4001 goes straight to the common error
                    // without trying the FwApiHttpError format.
                    if (errorMsg != null) {
                        CommonHttpError(errorMsg, e.response.status)
                    } else {
                        createAndLogCommonError(e)
                    }
                } catch (jsonException: Throwable) {
                    // Not an auth error body; try the general API error format
                    try {
                        val json = Json {
                            isLenient = true
                            ignoreUnknownKeys = true
                        }.decodeFromString(FwApiHttpError.serializer(), bodyStringResponse)
                        // A missing error or message throws and lands in the catch below; a
                        // missing errorCode becomes an empty string.
                        CommonHttpError(
                            json.error!!.message!!,
                            e.response.status,
                            json.error.errorCode ?: ""
                        )
                    } catch (jsonException: Throwable) {
                        createAndLogCommonError(e)
                    }
                }
            } catch (readException: Throwable) {
                // Reached when reading the body text itself fails.
                createAndLogCommonError(e)
            }
        }
        else -> {
            createAndLogCommonError(e)
        }
    }
}

fun createAndLogCommonError(e: Throwable): CommonError {
    FwLogger.logError(e)
    return CommonError(e)
}
