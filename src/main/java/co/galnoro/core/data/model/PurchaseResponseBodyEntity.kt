/*
 * Decodes a purchase response; id and authorize_uri may be absent, leaving them null.
 */
package co.galnoro.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PurchaseResponseBodyEntity(
    val id: String? = null,
    @SerialName("authorize_uri") val authorizeUri: String? = null
)
