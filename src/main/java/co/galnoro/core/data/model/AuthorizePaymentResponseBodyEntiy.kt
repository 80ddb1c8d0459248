/*
 * Serializable payment-authorization response body holding only a status string, which defaults to
 * null when the payload omits it.
 */
package co.galnoro.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class AuthorizePaymentResponseBodyEntiy(
    val status: String? = null
)
