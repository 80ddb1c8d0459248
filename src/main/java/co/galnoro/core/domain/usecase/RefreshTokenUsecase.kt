/*
 * Refreshes the stored session. It sends the saved user id and refresh token with the app's client
 * credentials, stores the returned tokens, and then reloads the user profile.
 */
package co.galnoro.core.domain.usecase

import co.galnoro.core.AppConfigs
import co.galnoro.core.base.usecase.NoParamsUseCase
import co.galnoro.core.data.preference.UserPreference
import co.galnoro.core.data.preference.applyProfile
import co.galnoro.core.data.preference.applyToken
import co.galnoro.core.data.remote.AuthApi
import co.galnoro.core.data.remote.UserApi
import co.galnoro.core.data.model.RefreshTokenRequestBodyEntity

class RefreshTokenUsecase(
    private val authApi: AuthApi,
    private val userApi: UserApi,
    private val userPreference: UserPreference,
    private val appConfigs: AppConfigs
) : NoParamsUseCase<Unit>() {
    override suspend fun execute(params: Unit) {
        authApi.refreshToken(
            RefreshTokenRequestBodyEntity(
                userId = userPreference.userId,
                refreshToken = userPreference.refreshToken,
                clientSecret = appConfigs.galnoroClientSecret,
                clientId = appConfigs.galnoroClientId,
                callbackUrl = appConfigs.galnoroAuthCallbackUrl
            )
        ).also {
            // The new tokens are applied before the profile call, so that call runs only after
            // they are saved.
            userPreference.applyToken(it)
        }

        // If the profile response has no data or no user, the stored profile is left unchanged.
        userApi.getUserProfileGateway().data?.user?.let { user ->
            userPreference.applyProfile(user)
        }
    }
}
