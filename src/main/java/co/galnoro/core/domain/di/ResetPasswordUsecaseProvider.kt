/*
 * Builds a ResetPasswordUsecase from the container: the AuthApi and AppConfigs bindings are looked
 * up in turn, then passed positionally to the constructor.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.AppConfigs
import co.galnoro.core.data.remote.AuthApi
import co.galnoro.core.domain.usecase.ResetPasswordUsecase

import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgBindingKodein

object ResetPasswordUsecaseProvider : Function1<NoArgBindingKodein<*>, ResetPasswordUsecase> {
    override fun invoke(noArgBindingKodein: NoArgBindingKodein<*>): ResetPasswordUsecase {
        val authApi: AuthApi = noArgBindingKodein.dkodein.Instance(
            ClassTypeToken(AuthApi::class.java), null
        )
        val config: AppConfigs = noArgBindingKodein.dkodein.Instance(
            ClassTypeToken(AppConfigs::class.java), null
        )
        // The arguments are positional, but their types differ, so a swapped order fails to
        // compile instead of misbehaving at runtime.
        return ResetPasswordUsecase(authApi, config)
    }
}
