/*
 * Decides whether a feature is on by matching the user's stored country code against per-country
 * entries kept in the features preference. The country is read on every call, so no result is
 * cached.
 */
package co.galnoro.core.domain.config

import co.galnoro.core.data.preference.FeaturesPreference
import co.galnoro.core.data.preference.UserPreference

class FwFeatureConfigImpl(
    private val featuresPreference: FeaturesPreference,
    private val userPreference: UserPreference
): FwFeatureConfig {
    override fun isEnabled(feature: Feature): Boolean {
        val countryCode = userPreference.country.code
        // Only the first entry whose country code matches decides, so later duplicates for the
        // same country are ignored.
        val enabled = when(feature) {
            Feature.PA_FORM -> featuresPreference.paForm
            Feature.RESPONSE_TIME -> featuresPreference.responseTime
            Feature.INCENTIVISE_REVIEWS -> featuresPreference.incentiviseReviews
            Feature.SELLER_DASHBOARD -> featuresPreference.sellerDashboard
            Feature.VISUAL_FILTER_LOGIC -> featuresPreference.visualFilterLogic
            Feature.ENGLISH_PA -> featuresPreference.englishPA
            Feature.COMPACT_VISUAL_FILTER -> featuresPreference.compactVisualFilter
            Feature.JOB_BOARD -> featuresPreference.jobBoard
            Feature.INDUSTRY -> featuresPreference.industry
        }.firstOrNull { it.countryCode == countryCode }

        // A country with no matching entry reads as disabled rather than failing.
        return enabled?.enabled ?: false
    }
}
