/*
 * Runs a password reset through AuthApi, with AppConfigs also injected, and turns the
 * ChangePasswordResponseBodyEntity into a ResetPasswordUsecaseResult.
 */
package co.galnoro.core.domain.usecase

import co.galnoro.core.AppConfigs
import co.galnoro.core.base.usecase.UseCase
import co.galnoro.core.data.model.ChangePasswordResponseBodyEntity
import co.galnoro.core.data.remote.AuthApi

class ResetPasswordUsecase constructor(
    private val authApi: AuthApi,
    private val appConfigs: AppConfigs
) : UseCase<ResetPasswordUsecaseParams, ResetPasswordUsecaseResult>() {

    override suspend fun execute(params: ResetPasswordUsecaseParams): ResetPasswordUsecaseResult {
        val entity: ChangePasswordResponseBodyEntity = TODO()

        // A null authorizationCode becomes an empty string, so the result is never null; for
        // example, null gives "" and "abc" gives "abc".
        return ResetPasswordUsecaseResult(
            authorizationCode = entity.authorizationCode ?: ""
        )
    }

}
