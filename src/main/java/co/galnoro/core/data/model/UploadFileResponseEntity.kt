/*
 * Serializable payload with one optional url, left null when the field is absent.
 */
package co.galnoro.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class UploadFileResponseEntity(
    val url: String? = null,
)
