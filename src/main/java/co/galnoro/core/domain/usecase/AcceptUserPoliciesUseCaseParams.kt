package co.galnoro.core.domain.usecase;

/**
 * The policy popups the user accepted and the privacy notice the user has seen.
 */
data class AcceptUserPoliciesUseCaseParams(
    val popupIds: List<String>,
    val privacyNoticeId: String
)
