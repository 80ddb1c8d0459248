/*
 * Sends profile changes for the stored user id, then reloads the profile from the gateway and
 * applies it to user preferences.
 */
package co.galnoro.core.domain.usecase

import co.galnoro.core.base.usecase.UseCase
import co.galnoro.core.data.preference.UserPreference
import co.galnoro.core.data.preference.applyProfile
import co.galnoro.core.data.remote.UserApi

class UpdateUserProfileUseCase(
    private val userApi: UserApi,
    private val userPreference: UserPreference
) : UseCase<UpdateUserProfileUseCaseParams, Unit>() {

    override suspend fun execute(params: UpdateUserProfileUseCaseParams) {
        // The refetch below starts only after this update call returns; if the gateway gives no
        // user, the stored preferences stay as they were.
        userApi.updateUserProfile(input = params, userId = userPreference.userId)

        // Refresh the stored profile with the latest data from the gateway
        userApi.getUserProfileGateway().data?.user?.let { user ->
            userPreference.applyProfile(user)
        }
    }
}
