/*
 * Describes an app configuration response decoded with kotlinx.serialization, where most settings
 * arrive as per-country entries keyed by a country code. The version strings and maintenance flag
 * are required, so decoding fails without them, while every list or map falls back to empty when
 * its key is absent.
 */
package co.galnoro.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only featureConfigs reads the "feature_configs" key; features has no SerialName, so it is matched by
 * the key "features" itself and holds lists grouped under map keys.
 */
@Serializable
data class GetAppConfigResponseEntity(
    @SerialName("feature_configs")
    val featureConfigs: List<FeatureConfig> = listOf(),

    @SerialName("configuration_values")
    val configurationValues: Map<String, List<ConfigurationValue>> = mapOf(),

    val features: Map<String, List<FeatureConfig>> = mapOf(),

    @SerialName("available_locales")
    val availableLocales: List<LocaleOptions> = listOf(),

    @SerialName("latest_version")
    val latestVersion: String,

    @SerialName("min_supported_version")
    val minSupportedVersion: String,

    @SerialName("maintenance_mode")
    val maintenanceMode: Boolean,

    @SerialName("maintenance_configs")
    val maintenanceConfigs: List<MaintenanceOption> = listOf(),

    @SerialName("seller_join_solution")
    val sellerJoinSolution: List<SellerJoinSolutionOption> = listOf(),
) {

    /**
     * A missing country_code decodes as "THA", but enabled must be present.
     */
    @Serializable
    data class FeatureConfig(
        @SerialName("country_code")
        val countryCode: String = "THA",
        val enabled: Boolean
    )

    /**
     * As with FeatureConfig, country_code defaults to "THA" while value is required.
     */
    @Serializable
    data class ConfigurationValue(
        @SerialName("country_code")
        val countryCode: String = "THA",
        val value: String
    )

    @Serializable
    data class LocaleOptions(
        @SerialName("country_code")
        val country: String,

        @SerialName("locale_options")
        val options: List<String>
    )

    /**
     * Every field here is required, so an entry without a message fails decoding.
     */
    @Serializable
    data class MaintenanceOption(
        @SerialName("country_code")
        val countryCode: String,
        val enabled: Boolean,
        val message: String
    )

    @Serializable
    data class SellerJoinSolutionOption(
        @SerialName("country_code")
        val countryCode: String,
        val enabled: Boolean,
        val link: String
    )
}
