/*
 * Logs in with Google. This subclass of BaseLoginUsecase supplies the injected dependencies that
 * the base class declares and defines only the credential validation.
 */
package co.galnoro.core.domain.usecase

import co.galnoro.core.AppConfigs
import co.galnoro.core.data.preference.UserPreference
import co.galnoro.core.data.remote.AuthApi
import co.galnoro.core.data.remote.UserApi
import co.galnoro.core.domain.mapper.ValidateCredentialResponseMapper

class LoginGoogleUseCase(
    override val authApi: AuthApi,
    override val userApi: UserApi,
    override val userPreference: UserPreference,
    override val appConfigs: AppConfigs,
    override val validateCredentialResponseMapper: ValidateCredentialResponseMapper
) : BaseLoginUsecase<LoginGoogleUseCaseParams>() {
    override suspend fun validateCredential(params: LoginGoogleUseCaseParams):
            ValidateCredentialResponse {
        // The params field is named accessToken, but it is sent to the Google ID-token validation
        // call.
        return authApi.validateGoogleIdToken(params.accessToken)
    }
}
