/*
 * Builds buyer referral data by combining the avatar and username stored in the user preference
 * with the referral program and referees returned by the user API.
 */
package co.galnoro.core.domain.usecase

import co.galnoro.core.base.usecase.NoParamsUseCase
import co.galnoro.core.data.preference.UserPreference
import co.galnoro.core.data.remote.UserApi

class GetBuyerReferralUsecase(
    private val userApi: UserApi,
    private val userPreference: UserPreference
) : NoParamsUseCase<BuyerReferral>() {

    override suspend fun execute(params: Unit): BuyerReferral {

        val apiResponse = userApi.getUserBuyerReferral()

        // Missing response text becomes an empty string, and a missing referee list becomes an
        // empty list.
        return BuyerReferral(

            avatarUrl = userPreference.userAvatarUrl,
            username = userPreference.username,
            title = apiResponse.referralProgram?.title.orEmpty(),
            description = apiResponse.referralProgram?.description.orEmpty(),
            refereeRewardDescription = apiResponse.referralProgram?.referreeRewardDescription.orEmpty(),
            referrerRewardDescription = apiResponse.referralProgram?.referrerRewardDescription.orEmpty(),
            referees = apiResponse.referrees?.map {
                // achieve is true only when achieved is exactly true; null counts as false.
                BuyerReferral.Referee(
                    id = it.id.orEmpty(),
                    email = it.email.orEmpty(),
                    phoneNumber = it.phoneNumber.orEmpty(),
                    achieved = it.achieved == true
                )
            }.orEmpty(),
            shareUrl = apiResponse.shareUrl.orEmpty()

        )
    }
}
