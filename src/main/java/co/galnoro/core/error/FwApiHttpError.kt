/*
 * Models an API error response body nested under an error key; every field defaults to null when
 * absent.
 */
package co.galnoro.core.error

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FwApiHttpError(
    val error: Error? = null
) {
    @Serializable
    data class Error(
        @SerialName("error_code")
        val errorCode: String? = null,
        val message: String? = null,
        val status: Int? = null
    )
}
