/*
 * Reports the current user's last online time to the user API, using the user id read from user
 * preferences, so callers pass no parameters.
 */
package co.galnoro.core.domain.usecase

import co.galnoro.core.base.usecase.NoParamsUseCase
import co.galnoro.core.data.preference.UserPreference
import co.galnoro.core.data.remote.UserApi

class UpdateUserLastOnlineUseCase(
    private val userApi: UserApi,
    private val userPreference: UserPreference
) : NoParamsUseCase<Unit>() {
    override suspend fun execute(params: Unit) {
        userApi.updateUserLastOnlineTimeStamp(userId = userPreference.userId)
    }
}
