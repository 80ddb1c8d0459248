/*
 * Models a configuration value tied to a country code as a sealed, serializable hierarchy with
 * boolean, float, text and string-list variants.
 */
package co.galnoro.core.data.preference

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
sealed class ConfigValue(
    @SerialName("country_code")
    val countryCode: String,
) {

    // Each subtype keeps its own copy of the code for equality; only the parent's
    // country_code is serialized, so a decoded value carries an empty code.
    @Serializable
    data class Boolean(
        @Transient
        private val code: String = "",
        val value: kotlin.Boolean,

        ) : ConfigValue(code)

    /**
     * Numbers are stored as Float, so whole and fractional values share one type.
     */
    @Serializable
    data class Number(
        @Transient
        private val code: String = "",
        val value: Float,
    ) : ConfigValue(code)

    @Serializable
    data class Text(
        @Transient
        private val code: String = "",
        val value: String,
    ) : ConfigValue(code)

    /**
     * Data-class equality compares the lists element by element, in order.
     */
    @Serializable
    data class ValueList(
        @Transient
        private val code: String = "",
        val value: List<String>,
    ) : ConfigValue(code)
}
