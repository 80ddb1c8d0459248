/*
 * Holds the main app state as one immutable, serializable value and renders it as JSON text. Every
 * field has a default, so an empty constructor call gives a complete starting state, and copies
 * carry the changes.
 */
package co.galnoro.core.store.main

import co.galnoro.core.environment.FwEnvironment
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.Json

@Serializable
data class MainAppState(
    val flutterSelectedLocale: String = "en",
    val flutterAvailableLocales: Map<String, String> = mapOf(),
    val sellerJoinSolution: SolutionOption = SolutionOption(false, ""),
    val featureFlags: Map<String, Boolean> = mapOf<String, Boolean>(),
    val smallCategoriesBySubcatSlug: Map<String, SmallCategory> = mapOf(),
    val countryCode: String = "THA",
    val accessToken: String = "",
    val avatarUrl: String = "",
    val env: FwEnvironment = FwEnvironment.PRODUCTION,
    val isSelling: Boolean = false,
    val isPAFormEnabled: Boolean = false,
    val isResponseTimeEnabled: Boolean = true,
    val isIncentiviseReviewsEnabled: Boolean = false,
    val isSellerDashboardEnabled: Boolean = false,
    val isJobBoardEnabled: Boolean = false,
    val isPACtaButtonAvailable: Boolean = false,
    val isIndustryEnabled: Boolean = false,
    val isEnglishPAEnabled: Boolean = false,
    val havePendingFetchProductsRequest: Boolean = true,
    val havePendingFetchRecentlyViewProductsRequest: Boolean = true,
    @Transient
    val userPolicyProgress: Boolean = false,
    @Transient
    val userPolicyState: UserPolicyState = UserPolicyState.None,
    val profileState: ProfileState = ProfileState(),
) {
    fun stringify(): String {
        // encodeDefaults = true makes the output list every non-transient field. Without it,
        // fields equal to their defaults are dropped, so a fresh state would serialize to almost
        // nothing. A new Json instance is built on each call.
        return Json { encodeDefaults = true }.encodeToString(serializer(), this)
    }
}
