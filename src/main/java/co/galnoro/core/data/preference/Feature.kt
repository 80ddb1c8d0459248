/*
 * Enabled flag for one country; the code serializes under key country_code.
 */
package co.galnoro.core.data.preference

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Feature(
    @SerialName("country_code") val countryCode: String,
    val enabled: Boolean
)
