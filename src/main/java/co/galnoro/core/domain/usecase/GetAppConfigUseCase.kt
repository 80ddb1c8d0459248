/*
 * Fetches the remote app configuration and copies it into local preference stores. execute makes
 * the API call first, so nothing is written if that call throws. It then writes feature flags,
 * unless the user preference says to ignore remote values, followed by typed configuration values,
 * minimum supported version, maintenance options, per-country locales and seller join options.
 * saveRemoteConfig and saveFeatureConfig dispatch on each map key to a matching preference
 * property. Unknown configuration keys are dropped, while unknown feature keys are stored by name.
 */
package co.galnoro.core.domain.usecase

import co.galnoro.core.base.usecase.NoParamsUseCase
import co.galnoro.core.country.FwCountry
import co.galnoro.core.data.model.ConfigurationNameEntity
import co.galnoro.core.data.model.FeatureNameEntity
import co.galnoro.core.data.model.GetAppConfigResponseEntity
import co.galnoro.core.data.preference.ConfigValue
import co.galnoro.core.data.preference.ConfigurationPreference
import co.galnoro.core.data.preference.Feature
import co.galnoro.core.data.preference.FeaturesPreference
import co.galnoro.core.data.preference.UserPreference
import co.galnoro.core.data.remote.ConfigApi
import co.galnoro.core.locale.FwLocale
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.jsonPrimitive

class GetAppConfigUseCase(
    private val featuresPreference: FeaturesPreference,
    private val configurationPreference: ConfigurationPreference,
    private val userPreference: UserPreference,
    private val configApi: ConfigApi
) : NoParamsUseCase<Unit>() {

    override suspend fun execute(param: Unit) {
        val remote = configApi.getAppConfig()
        // ignoreRemoteValue only skips the feature flags; configuration values and every later
        // field are still overwritten from the response.
        if (!userPreference.ignoreRemoteValue) {
            saveFeatureConfig(remote.features)
        }
        saveRemoteConfig(remote.configurationValues)
        userPreference.minSupportedVersion = remote.minSupportedVersion
        // Each remote maintenance entry is rebuilt field by field as a MaintenanceOption, keeping
        // the response order.
        userPreference.setMaintenanceConfigs(remote.maintenanceConfigs.map { with(it) { GetAppConfigResponseEntity.MaintenanceOption(countryCode, enabled, message) } })
        // Every locale entry's country must equal some FwCountry code, and every option must map
        // to a non-null FwLocale; otherwise !! throws after the earlier preferences were already
        // written. If two entries share a country, associate keeps the last one.
        userPreference.setAvailableLocales(remote.availableLocales.associate { FwCountry.values().firstOrNull { country -> country.code == it.country }!! to (it.options.map { FwLocale.mapLocaleString(it)!! }) })
        userPreference.sellerJoinSolution = remote.sellerJoinSolution.map { with(it) { GetAppConfigResponseEntity.SellerJoinSolutionOption(countryCode, enabled, link) } }
    }

    /**
     * Keys are handled one at a time, so an exception on one key leaves the keys handled before it
     * saved and the rest untouched.
     */
    fun saveRemoteConfig(configurationsValues: Map<String, List<GetAppConfigResponseEntity.ConfigurationValue>>) {
        // A lenient parser that skips unknown keys, built anew on each call and shared by all
        // list-valued branches below.
        val json = Json { isLenient = true; ignoreUnknownKeys = true }
        configurationsValues.forEach {
            // Each matched branch replaces the whole per-country list for that setting; keys
            // matching no branch are silently ignored.
            when (it.key) {
                // Values are parsed with toFloat, so "12.5" becomes 12.5f, while a non-numeric
                // string throws NumberFormatException and stops the loop.
                ConfigurationNameEntity.MINIMUM_QUOTATION_PRICE.configurationName -> configurationPreference.minimumQuotationPrice = it.value.map { config ->  ConfigValue.Number(config.countryCode, config.value.toFloat()) }
                // The value must be a JSON array of primitives: "[\"a\",\"b\"]" yields ["a", "b"].
                // A nested object or array makes jsonPrimitive throw.
                ConfigurationNameEntity.BLOCKED_CHAT_WORDS.configurationName -> configurationPreference.blockedWords = it.value.map { config ->
                    ConfigValue.ValueList(config.countryCode, json.decodeFromString<JsonArray>(config.value).map { jsonElement -> jsonElement.jsonPrimitive.content })
                }
                ConfigurationNameEntity.BLOCKED_CONTACT_PATTERNS.configurationName -> configurationPreference.blockedContactPatterns = it.value.map { config ->
                    ConfigValue.ValueList(config.countryCode, json.decodeFromString<JsonArray>(config.value).map { jsonElement -> jsonElement.jsonPrimitive.content })
                }
                ConfigurationNameEntity.SOLUTION_LEAD_IDS.configurationName -> configurationPreference.solutionLeadIds = it.value.map { config ->
                    ConfigValue.ValueList(config.countryCode, json.decodeFromString<JsonArray>(config.value).map { jsonElement -> jsonElement.jsonPrimitive.content })
                }
                // Kept as the raw string with no parsing, unlike the numeric offsets on the next
                // line.
                ConfigurationNameEntity.INITIAL_NOTIFICATION_WORKER_TIMES.configurationName -> configurationPreference.initialNotificationWorkerTimes = it.value.map { config ->ConfigValue.Text(config.countryCode, config.value) }
                ConfigurationNameEntity.NOTIFICATION_WORKER_OFFSETS.configurationName -> configurationPreference.notificationWorkerOffsets = it.value.map { config -> ConfigValue.Number(config.countryCode, config.value.toFloat()) }
                ConfigurationNameEntity.NOTIFICATION_TEST_USERS.configurationName ->
                    configurationPreference.notificationTestUsers = it.value.map { config ->
                        ConfigValue.ValueList(config.countryCode, json.decodeFromString<JsonArray>(config.value).map { jsonElement -> jsonElement.jsonPrimitive.content })
                    }
                // Stored as text, so any numeric interpretation is left to the reader of this
                // preference.
                ConfigurationNameEntity.WITH_HOLDING_TAX_VALUE.configurationName -> configurationPreference.withHoldingTaxValue = it.value.map { config -> ConfigValue.Text(config.countryCode, config.value) }
            }
        }
    }

    /**
     * Called from execute only when remote values are not ignored. Each key's list is mapped to
     * Feature pairs of country code and enabled flag.
     */
    fun saveFeatureConfig(featureConfigs: Map<String, List<GetAppConfigResponseEntity.FeatureConfig>>) {
        featureConfigs.forEach {
            when (it.key) {
                FeatureNameEntity.PA_FORM.featureName -> featuresPreference.paForm = it.value.map { feature -> Feature(feature.countryCode, feature.enabled) }
                FeatureNameEntity.RESPONSE_TIME.featureName -> featuresPreference.responseTime = it.value.map { feature -> Feature(feature.countryCode, feature.enabled) }
                FeatureNameEntity.INCENTIVISE_REVIEWS.featureName -> featuresPreference.incentiviseReviews = it.value.map { feature -> Feature(feature.countryCode, feature.enabled) }
                FeatureNameEntity.SELLER_DASHBOARD.featureName -> featuresPreference.sellerDashboard = it.value.map { feature -> Feature(feature.countryCode, feature.enabled) }
                FeatureNameEntity.JOB_BOARD.featureName -> featuresPreference.jobBoard = it.value.map { feature -> Feature(feature.countryCode, feature.enabled) }
                FeatureNameEntity.VISUAL_FILTER_LOGIC.featureName -> featuresPreference.visualFilterLogic = it.value.map { feature -> Feature(feature.countryCode, feature.enabled) }
                FeatureNameEntity.ENGLISH_PA.featureName -> featuresPreference.englishPA = it.value.map { feature -> Feature(feature.countryCode, feature.enabled) }
                FeatureNameEntity.COMPACT_VISUAL_FILTER.featureName -> featuresPreference.compactVisualFilter = it.value.map { feature -> Feature(feature.countryCode, feature.enabled) }
                FeatureNameEntity.INDUSTRY.featureName -> featuresPreference.industry = it.value.map { feature -> Feature(feature.countryCode, feature.enabled) }
                else -> featuresPreference.set(it.key, it.value.map { feature -> Feature(feature.countryCode, feature.enabled) })
            }
        }
    }


}
