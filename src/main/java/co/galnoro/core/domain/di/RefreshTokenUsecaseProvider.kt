/*
 * Builds the token-refresh use case from the AuthApi and UserApi clients, UserPreference and
 * AppConfigs, resolved each time the use case is requested.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.AppConfigs
import co.galnoro.core.data.preference.UserPreference
import co.galnoro.core.data.remote.AuthApi
import co.galnoro.core.data.remote.UserApi
import co.galnoro.core.domain.usecase.RefreshTokenUsecase
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.erased.instance

internal object RefreshTokenUsecaseProvider : (NoArgBindingKodein<*>) -> RefreshTokenUsecase {
    /**
     * The AuthApi instance fills the authApi parameter. The same AuthApi, UserApi, UserPreference
     * and AppConfigs bindings also feed the login use case.
     */
    override fun invoke(bindingKodein: NoArgBindingKodein<*>): RefreshTokenUsecase = RefreshTokenUsecase(
        authApi = bindingKodein.dkodein.instance<AuthApi>(),
        userApi = bindingKodein.dkodein.instance<UserApi>(),
        userPreference = bindingKodein.dkodein.instance<UserPreference>(),
        appConfigs = bindingKodein.dkodein.instance<AppConfigs>()
    )
}
