/*
 * Builds a RegisterUsecase for the Kodein container by resolving its AuthApi and AppConfigs from
 * the container's direct view and passing them to the constructor.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.AppConfigs
import co.galnoro.core.data.remote.AuthApi
import co.galnoro.core.domain.usecase.RegisterUsecase

import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgBindingKodein

object RegisterUsecaseProvider : Function1<NoArgBindingKodein<*>, RegisterUsecase> {
    override fun invoke(noArgBindingKodein: NoArgBindingKodein<*>): RegisterUsecase {
        // A null tag asks for the untagged AuthApi binding. If none is bound, resolution throws
        // before the use case is constructed.
        val authApi: AuthApi = noArgBindingKodein.dkodein.Instance(
            ClassTypeToken(AuthApi::class.java), null
        )
        val config: AppConfigs = noArgBindingKodein.dkodein.Instance(
            ClassTypeToken(AppConfigs::class.java), null
        )
        return RegisterUsecase(authApi, config)
    }
}
