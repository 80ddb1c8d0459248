/*
 * Fetches the user's ban status; a non-blank bannedAt logs the user out locally and then throws a
 * banned exception carrying the account status note.
 */
package co.galnoro.core.domain.usecase

import co.galnoro.core.base.usecase.NoParamsUseCase
import co.galnoro.core.data.preference.UserPreference
import co.galnoro.core.data.preference.logout
import co.galnoro.core.data.remote.UserApi
import co.galnoro.core.error.FwUserBannedException

class CheckUserBannedStatusUsecase constructor(
    private val userApi: UserApi,
    private val userPreference: UserPreference
) : NoParamsUseCase<Unit>() {

    override suspend fun execute(params: Unit) {

        val user = userApi.getUserBannedStatus().data?.user
        val bannedAt = user?.bannedAt

        // A null or blank bannedAt, including a missing user, returns normally.
        if (bannedAt.isNullOrBlank().not()) {
            userPreference.logout()
            throw FwUserBannedException(accountStatusNote = user?.accountStatusNote.orEmpty())
        }

    }
}
