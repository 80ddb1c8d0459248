/*
 * Declares a suspend UseCase that takes RequestPhoneNumberOTPUsecaseParams, returns Unit and
 * depends only on UserApi.
 */
package co.galnoro.core.domain.usecase

import co.galnoro.core.base.usecase.UseCase
import co.galnoro.core.data.remote.UserApi

class RequestPhoneNumberOTPUsecase(private val userApi: UserApi) : UseCase<RequestPhoneNumberOTPUsecaseParams, Unit>() {
    override suspend fun execute(params: RequestPhoneNumberOTPUsecaseParams) {
        TODO("Not yet implemented")
    }

}
