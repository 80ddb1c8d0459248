/*
 * Submits the sign-up form to the auth API and raises the first returned field error as a
 * CommonTextThrowable carrying its message.
 */
package co.galnoro.core.domain.usecase

import co.galnoro.core.base.usecase.UseCase
import co.galnoro.core.data.remote.AuthApi
import co.galnoro.core.error.CommonTextThrowable

class ValidateSignUpFormInputUsecase(
    private val authApi: AuthApi
) : UseCase<ValidateSignUpFormInputUsecaseParams, Unit>() {

    override suspend fun execute(params: ValidateSignUpFormInputUsecaseParams) {
        // A null form field throws NullPointerException before any request is sent.
        val fields = authApi.signup(params.username!!,params.firstName!!,params.lastName!!, params.password!!, params.confirmPassword!!)
        // Only the first field error's message is reported
        fields?.firstOrNull()?.message?.let { throw CommonTextThrowable(it) }
    }

}
