/*
 * Persists lists of Feature values in Settings as JSON strings, one setting key per feature. Each
 * property passes its reads and writes to a SettingListObjectDelegate bound to its own key and a
 * list serializer. The set method writes any list under any key directly, encoding it with this
 * class's Json instance, and stores an empty list as an empty string instead of a JSON array.
 */
package co.galnoro.core.data.preference

import co.galnoro.core.settings.SettingListObjectDelegate
import co.galnoro.core.settings.Settings
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

class FeaturePreferenceImpl(val settings: Settings) : FeaturesPreference {
    /**
     * Used only by set; the delegated properties get their serializer passed in and do not touch
     * this instance.
     */
    private val json = Json {
        isLenient = true
        ignoreUnknownKeys = true
    }

    /**
     * Each property repeats this pattern, and its key string is its only link to the stored value,
     * so keys must stay unique and unchanged or earlier saved lists stop being found.
     */
    override var paForm: List<Feature> by SettingListObjectDelegate(
        settings,
        serializer = ListSerializer(Feature.serializer()),
        key = "flutter.feature.pa_form"
    )
    override var responseTime: List<Feature> by SettingListObjectDelegate(
        settings,
        serializer = ListSerializer(Feature.serializer()),
        key = "flutter.feature.response_time"
    )
    override var incentiviseReviews: List<Feature> by SettingListObjectDelegate(
        settings,
        serializer = ListSerializer(Feature.serializer()),
        key = "flutter.feature.incentivise_reviews"
    )
    override var sellerDashboard: List<Feature> by SettingListObjectDelegate(
        settings,
        serializer = ListSerializer(Feature.serializer()),
        key = "flutter.feature.seller_dashboard"
    )
    override var jobBoard: List<Feature> by SettingListObjectDelegate(
        settings,
        serializer = ListSerializer(Feature.serializer()),
        key = "flutter.feature.job_board"
    )
    /**
     * Not an override, so it is reachable only through a FeaturePreferenceImpl reference, not
     * through FeaturesPreference.
     */
    var liveProduct: List<Feature> by SettingListObjectDelegate(
        settings,
        serializer = ListSerializer(Feature.serializer()),
        key = "flutter.feature.live_product"
    )
    override var visualFilterLogic: List<Feature> by SettingListObjectDelegate(
        settings,
        serializer = ListSerializer(Feature.serializer()),
        key = "flutter.feature.visual_filter_logic"
    )
    override var englishPA: List<Feature> by SettingListObjectDelegate(
        settings,
        serializer = ListSerializer(Feature.serializer()),
        key = "flutter.feature.english_pa"
    )
    override var compactVisualFilter: List<Feature> by SettingListObjectDelegate(
        settings,
        serializer = ListSerializer(Feature.serializer()),
        key = "flutter.feature.compact_visual_filter"
    )
    override var industry: List<Feature> by SettingListObjectDelegate(
        settings,
        serializer = ListSerializer(Feature.serializer()),
        key = "flutter.feature.industry"
    )

    /**
     * Bypasses the delegates, so a change shows up through a property only when key equals that
     * property's key string.
     */
    override fun set(key: String, value: List<Feature>) {
        // Turns an empty list into null so that it is stored as an empty string: set(k,
        // emptyList()) saves "", while a list with one Feature saves a one-element JSON array.
        val value = value.takeIf { it.isNotEmpty() }
        val jsonString = value?.let {
            json.encodeToString(
                ListSerializer(Feature.serializer()),
                it
            )
        } ?: ""
        settings.putString(key, jsonString)
    }
}
