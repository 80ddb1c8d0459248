/*
 * Serializable response body with one private optional id, null by default.
 */
package co.galnoro.core.data.model

import kotlinx.serialization.Serializable

@Serializable
@Suppress("PropertyName")
data class RevertPaymentTypeResponseBodyEntity(
    private val id: String? = null,
)
