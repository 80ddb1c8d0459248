/*
 * Exchanges a forget-password OTP token and email for the token and user id needed to reset the
 * password.
 */
package co.galnoro.core.domain.usecase

import co.galnoro.core.base.usecase.UseCase
import co.galnoro.core.data.model.VerifyCodeForgetPasswordRequestBodyEntity
import co.galnoro.core.data.remote.AuthApi

class GetResetPasswordNecessaryFieldsUsecase(
    private val authApi: AuthApi
) : UseCase<GetResetPasswordNecessaryFieldsUsecaseParams, ResetPasswordNecessaryFields>() {

    override suspend fun execute(params: GetResetPasswordNecessaryFieldsUsecaseParams): ResetPasswordNecessaryFields {
        val connectAccountEntity = authApi.verifyForgetPasswordCode(
            VerifyCodeForgetPasswordRequestBodyEntity(
                otpToken = params.otpToken,
                email = params.email
            )
        )
        // The access token from the verification response is kept as the reset password token; a
        // missing token or user id becomes an empty string instead of failing.
        return ResetPasswordNecessaryFields(
            resetPasswordToken = connectAccountEntity.accessToken.orEmpty(),
            userId = connectAccountEntity.userId.orEmpty()
        )
    }
}
