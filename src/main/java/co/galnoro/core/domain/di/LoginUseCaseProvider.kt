/*
 * Builds the login use case from the AuthApi and UserApi clients, UserPreference, AppConfigs and
 * the credential-response mapper, all looked up through the direct container view each time a
 * LoginUseCase is requested.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.AppConfigs
import co.galnoro.core.data.preference.UserPreference
import co.galnoro.core.data.remote.AuthApi
import co.galnoro.core.data.remote.UserApi
import co.galnoro.core.domain.mapper.ValidateCredentialResponseMapper
import co.galnoro.core.domain.usecase.LoginUseCase
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.erased.instance

internal object LoginUseCaseProvider : (NoArgBindingKodein<*>) -> LoginUseCase {
    /**
     * The mapper comes from this module's interface binding, so changing that binding changes what
     * login receives; any of these types left unbound makes this lookup throw.
     */
    override fun invoke(bindingKodein: NoArgBindingKodein<*>): LoginUseCase =
        LoginUseCase(
            authApi = bindingKodein.dkodein.instance<AuthApi>(),
            userApi = bindingKodein.dkodein.instance<UserApi>(),
            preference = bindingKodein.dkodein.instance<UserPreference>(),
            appConfigs = bindingKodein.dkodein.instance<AppConfigs>(),
            mapper = bindingKodein.dkodein.instance<ValidateCredentialResponseMapper>()
        )
}
