/*
 * Holds the buyer referral profile, reward texts, referees and share link as one immutable,
 * serializable value.
 */
package co.galnoro.core.store.buyerreferral

import kotlinx.serialization.Serializable

/**
 * The defaults give an empty state with loading already set to true.
 */
@Serializable
data class BuyerReferralState(
    val avatarUrl: String = "",
    val username: String = "",
    val title: String = "",
    val description: String = "",
    val refereeRewardDescription: String = "",
    val referrerRewardDescription: String = "",
    val referees: List<BuyerRefereeItem> = emptyList(),
    val shareUrl: String = "",
    val loading: Boolean = true,
)
