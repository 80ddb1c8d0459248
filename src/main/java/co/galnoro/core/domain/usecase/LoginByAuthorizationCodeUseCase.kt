/*
 * Logs in with an authorization code. The dependencies BaseLoginUsecase declares are injected
 * here, and this class only defines how the code is turned into a credential response.
 */
package co.galnoro.core.domain.usecase

import co.galnoro.core.AppConfigs
import co.galnoro.core.data.preference.UserPreference
import co.galnoro.core.data.remote.AuthApi
import co.galnoro.core.data.remote.UserApi
import co.galnoro.core.domain.mapper.ValidateCredentialResponseMapper

class LoginByAuthorizationCodeUseCase(
    override val authApi: AuthApi,
    override val userApi: UserApi,
    override val userPreference: UserPreference,
    override val appConfigs: AppConfigs,
    override val validateCredentialResponseMapper: ValidateCredentialResponseMapper
): BaseLoginUsecase<LoginByAuthorizationCodeUseCaseParams>() {
    override suspend fun validateCredential(params: LoginByAuthorizationCodeUseCaseParams):
            ValidateCredentialResponse {
        // Passes the authorizationCode from the params to the auth API and returns its validation
        // response as is.
        return authApi.validateAuthorizationCode(params.authorizationCode)
    }
}
