/*
 * Registers an account by sending the email, phone number, password and OTP code, together with
 * the app's client id and secret. It returns the authorization code from the response.
 */
package co.galnoro.core.domain.usecase

import co.galnoro.core.AppConfigs
import co.galnoro.core.base.usecase.UseCase
import co.galnoro.core.data.model.RegisterRequestBodyEntity
import co.galnoro.core.data.model.SignUpResponseBodyEntity
import co.galnoro.core.data.remote.AuthApi

class RegisterUsecase(
    private val authApi: AuthApi,
    private val appConfigs: AppConfigs
) : UseCase<RegisterUsecaseParams, RegisterUsecaseResult>() {
    override suspend fun execute(params: RegisterUsecaseParams): RegisterUsecaseResult {
        val response: SignUpResponseBodyEntity =
            authApi.register(RegisterRequestBodyEntity(
                email = params.email,
                phoneNumber = params.phoneNumber,
                password = params.password,
                otpCode = params.otpCode,
                clientSecret = appConfigs.galnoroClientSecret,
                clientId = appConfigs.galnoroClientId
            ))

        // A missing authorization code becomes an empty string, so the result is never null.
        return RegisterUsecaseResult(response.authorizationCode ?: "")
    }
}
