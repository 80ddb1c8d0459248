/*
 * Logs in with an email and a password. The dependencies BaseLoginUsecase declares are injected
 * here, and this class only provides the credential check.
 */
package co.galnoro.core.domain.usecase

import co.galnoro.core.AppConfigs
import co.galnoro.core.data.preference.UserPreference
import co.galnoro.core.data.remote.AuthApi
import co.galnoro.core.data.remote.UserApi
import co.galnoro.core.domain.mapper.ValidateCredentialResponseMapper

class LoginUseCase(
    override val authApi: AuthApi,
    override val userApi: UserApi,
    override val userPreference: UserPreference,
    override val appConfigs: AppConfigs,
    override val validateCredentialResponseMapper: ValidateCredentialResponseMapper
) : BaseLoginUsecase<LoginUseCaseParams>() {
    override suspend fun validateCredential(params: LoginUseCaseParams):
            ValidateCredentialResponse {
        // Sends the email and password together to the login endpoint and returns its validation
        // response.
        return authApi.login(params.email, params.password)
    }
}
