/*
 * Models an auth error response body; snake_case JSON keys map to camelCase properties, and
 * missing keys become null.
 */
package co.galnoro.core.error

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FwAuthHttpError(
    @SerialName("error_message")
    val errorMessage: String? = null,
    @SerialName("http_code")
    val httpCode: Int? = null,
    @SerialName("internal_code")
    val internalCode: String? = null,
    val message: String? = null
)
