/*
 * Serializable dispute response; id defaults to null, so decoding tolerates a missing id.
 */
package co.galnoro.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ResponseDisputeResponseBodyEntity(
    val id: String? = null
)
