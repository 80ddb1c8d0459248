/*
 * Serializable model of a terms-and-privacy response; every field defaults to null, so keys
 * missing from the JSON decode as null.
 */
package co.galnoro.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetTermsAndPrivacyResponseEntity(
    val data: Data? = null
) {
    /**
     * The JSON keys "terms" and "privacy" fill termsContent and privacyContent.
     */
    @Serializable
    data class Data(
        @SerialName("terms")
        val termsContent: Content? = null,
        @SerialName("privacy")
        val privacyContent: Content? = null
    )

    @Serializable
    data class Content(
        val content: String? = null,
        val id: String? = null
    )
}
