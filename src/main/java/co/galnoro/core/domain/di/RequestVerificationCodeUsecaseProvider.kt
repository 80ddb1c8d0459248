/*
 * Supplies Kodein with a factory that resolves the untagged AuthApi binding and wraps it in a new
 * RequestVerificationCodeUsecase on each invoke call.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.data.remote.AuthApi
import co.galnoro.core.domain.usecase.RequestVerificationCodeUsecase

import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgBindingKodein

object RequestVerificationCodeUsecaseProvider : Function1<NoArgBindingKodein<*>, RequestVerificationCodeUsecase> {
    override fun invoke(noArgBindingKodein: NoArgBindingKodein<*>): RequestVerificationCodeUsecase {
        // Kodein throws here if AuthApi has no untagged binding.
        val authApi: AuthApi = noArgBindingKodein.dkodein.Instance(
            ClassTypeToken(AuthApi::class.java), null
        )
        return RequestVerificationCodeUsecase(authApi)
    }
}
