/*
 * Groups a buyer referral's profile fields, texts, reward descriptions for both sides, share URL
 * and referees, each flagged by achieved.
 */
package co.galnoro.core.domain.usecase

data class BuyerReferral(
    val avatarUrl: String,
    val username: String,
    val title: String,
    val description: String,
    val refereeRewardDescription: String,
    val referrerRewardDescription: String,
    val referees: List<Referee>,
    val shareUrl: String,
) {
    data class Referee(
        val id: String,
        val email: String,
        val phoneNumber: String,
        val achieved: Boolean,
    )
}
