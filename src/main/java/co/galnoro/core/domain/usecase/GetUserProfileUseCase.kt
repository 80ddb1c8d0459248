/*
 * Fetches the user from the profile gateway, writes it into preferences and returns it as a
 * UserProfile.
 */
package co.galnoro.core.domain.usecase

import co.galnoro.core.base.usecase.NoParamsUseCase
import co.galnoro.core.data.preference.UserPreference
import co.galnoro.core.data.preference.applyProfile
import co.galnoro.core.data.remote.UserApi

class GetUserProfileUseCase internal constructor(
    private val userApi: UserApi,
    private val userPreference: UserPreference
) : NoParamsUseCase<UserProfile>() {

    override suspend fun execute(params: Unit): UserProfile {
        val gatewayEntity = userApi.getUserProfileGateway().data
        // If the data block or the user is missing, a default UserProfile is returned and
        // preferences are left untouched.
        return if (gatewayEntity?.user == null) {
            UserProfile()
        } else {
            // Preferences are updated before the result is built, so they already hold this user
            // when the caller receives it.
            userPreference.applyProfile(gatewayEntity.user!!)
            // Missing fields fall back to defaults: strings to empty, hasPassword and isSelling to
            // false, wallet to 0.0, seller verification status to -1, and the favourite count to 0
            // when the list is null.
            return UserProfile(
                gatewayEntity.user?.id.orEmpty(),
                gatewayEntity.user?.username.orEmpty(),
                gatewayEntity.user?.firstName.orEmpty(),
                gatewayEntity.user?.lastName.orEmpty(),
                gatewayEntity.user?.hasPassword ?: false,
                gatewayEntity.user?.wallet ?: 0.0,
                gatewayEntity.user?.email.orEmpty(),
                gatewayEntity.user?.phoneNumber.orEmpty(),
                gatewayEntity.user?.image.orEmpty(),
                gatewayEntity.user?.isSelling == true,
                gatewayEntity.user?.sellerVerificationStatus ?: -1,
                gatewayEntity.user?.favoriteProducts?.size ?: 0,
            )
        }
    }
}
