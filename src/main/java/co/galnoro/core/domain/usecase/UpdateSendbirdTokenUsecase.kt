/*
 * Fetches the user's third-party tokens, picks the one whose provider is "sendbird", and stores
 * its access token in user preferences as the chat token.
 */
package co.galnoro.core.domain.usecase

import co.galnoro.core.base.usecase.NoParamsUseCase
import co.galnoro.core.data.preference.UserPreference
import co.galnoro.core.data.remote.UserApi

class UpdateSendbirdTokenUsecase(
    private val userApi: UserApi,
    private val userPreference: UserPreference
) : NoParamsUseCase<Unit>() {
    override suspend fun execute(params: Unit) {
        // A missing piece anywhere in the chain, no sendbird entry, or a blank token throws
        // NullPointerException, so the stored chat token is left unchanged.
        val token = userApi.getThirdPartyTokens().data?.user?.thirdPartyTokens?.firstOrNull { token ->
            token.provider == "sendbird"
        }?.accessToken?.takeIf {
            it.isNotBlank()
        } ?: throw NullPointerException("No Sendbird Token")

        userPreference.chatToken = token
    }

}
