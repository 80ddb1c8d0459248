/*
 * Resolves the untagged AuthApi from the Kodein container and hands it to a new
 * ValidateSignUpFormInputUsecase, so signup validation reaches the same AuthApi binding that the
 * other auth providers use.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.data.remote.AuthApi
import co.galnoro.core.domain.usecase.ValidateSignUpFormInputUsecase

import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgBindingKodein

object ValidateSignUpFormInputUsecaseProvider : Function1<NoArgBindingKodein<*>, ValidateSignUpFormInputUsecase> {
    override fun invoke(noArgBindingKodein: NoArgBindingKodein<*>): ValidateSignUpFormInputUsecase {
        val authApi: AuthApi = noArgBindingKodein.dkodein.Instance(
            ClassTypeToken(AuthApi::class.java), null
        )
        return ValidateSignUpFormInputUsecase(authApi)
    }
}
