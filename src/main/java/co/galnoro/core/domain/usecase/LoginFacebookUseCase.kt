/*
 * Logs in with a Facebook access token. The properties BaseLoginUsecase declares are filled by
 * injection, and only the credential validation is specific to this class.
 */
package co.galnoro.core.domain.usecase

import co.galnoro.core.AppConfigs
import co.galnoro.core.data.preference.UserPreference
import co.galnoro.core.data.remote.AuthApi
import co.galnoro.core.data.remote.UserApi
import co.galnoro.core.domain.mapper.ValidateCredentialResponseMapper

class LoginFacebookUseCase(
    override val authApi: AuthApi,
    override val userApi: UserApi,
    override val userPreference: UserPreference,
    override val appConfigs: AppConfigs,
    override val validateCredentialResponseMapper: ValidateCredentialResponseMapper
) : BaseLoginUsecase<LoginFacebookUseCaseParams>() {
    override suspend fun validateCredential(params: LoginFacebookUseCaseParams):
            ValidateCredentialResponse {
        // Forwards the accessToken from the params to the Facebook token check and returns the
        // response unchanged.
        return authApi.validateFacebookToken(params.accessToken)
    }
}
