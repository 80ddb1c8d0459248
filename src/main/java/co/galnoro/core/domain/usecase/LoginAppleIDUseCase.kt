/*
 * Logs in with an Apple ID. BaseLoginUsecase declares the injected dependencies as overridable
 * properties, and this subclass only supplies the step that validates the credential.
 */
package co.galnoro.core.domain.usecase

import co.galnoro.core.AppConfigs
import co.galnoro.core.data.preference.UserPreference
import co.galnoro.core.data.remote.AuthApi
import co.galnoro.core.data.remote.UserApi
import co.galnoro.core.domain.mapper.ValidateCredentialResponseMapper

class LoginAppleIDUseCase(
    override val authApi: AuthApi,
    override val userApi: UserApi,
    override val userPreference: UserPreference,
    override val appConfigs: AppConfigs,
    override val validateCredentialResponseMapper: ValidateCredentialResponseMapper
) : BaseLoginUsecase<LoginAppleIDUseCaseParams>() {
    override suspend fun validateCredential(params: LoginAppleIDUseCaseParams):
            ValidateCredentialResponse {

        // Sends the accessToken from the params to Apple ID validation and returns that response
        // unchanged.
        return authApi.validateAppleId(params.accessToken)
    }
}
