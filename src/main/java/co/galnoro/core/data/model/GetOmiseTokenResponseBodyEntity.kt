/*
 * Describes the decoded JSON body of a card-token response, with the card details nested inside
 * the token record. Every property is nullable and defaults to null, so keys missing from the
 * payload decode to null instead of failing.
 */
package co.galnoro.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetOmiseTokenResponseBodyEntity (
    val card: Card? = null,
    val created: String? = null,
    val id: String? = null,
    val livemode: Boolean? = null,
    val location: String? = null,
    @SerialName("object")
    val obj: String? = null,
    val used: Boolean? = null
) {
    /**
     * Expiration month and year decode as Int, while lastDigits stays a String, so leading zeros
     * are kept.
     */
    @Serializable
    data class Card(
        val bank: String? = null,
        val brand: String? = null,
        val city: String? = null,
        val country: String? = null,
        val created: String? = null,
        @SerialName("expiration_month")
        val expirationMonth: Int? = null,
        @SerialName("expiration_year")
        val expirationYear: Int? = null,
        val financing: String? = null,
        val fingerprint: String? = null,
        val id: String? = null,
        @SerialName("last_digits")
        val lastDigits: String? = null,
        val livemode: Boolean? = null,
        val name: String? = null,
        @SerialName("object")
        val obj: String? = null,
        @SerialName("postal_code")
        val postalCode: String? = null,
        @SerialName("security_code_check")
        val securityCodeCheck: Boolean? = null
    )
}
