/*
 * Declares a suspend UseCase that takes RequestVerificationCodeUsecaseParams and yields Unit, with
 * AuthApi as its sole dependency.
 */
package co.galnoro.core.domain.usecase

import co.galnoro.core.base.usecase.UseCase
import co.galnoro.core.data.remote.AuthApi

/**
 * The response body of the verification code request is not used,
 * so this use case returns nothing
 * */
class RequestVerificationCodeUsecase(private val authApi: AuthApi) : UseCase<RequestVerificationCodeUsecaseParams, Unit>() {
  override suspend fun execute(params: RequestVerificationCodeUsecaseParams) {
    TODO()
  }
}
