/*
 * Builds the last-online update use case from the UserApi client and UserPreference. Both are
 * resolved from the container on each retrieval, because the module binds this type as a provider
 * rather than a single shared instance.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.data.preference.UserPreference
import co.galnoro.core.data.remote.UserApi
import co.galnoro.core.domain.usecase.UpdateUserLastOnlineUseCase
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.erased.instance

internal object UpdateUserLastOnlineUseCaseProvider :
    (NoArgBindingKodein<*>) -> UpdateUserLastOnlineUseCase {
    override fun invoke(bindingKodein: NoArgBindingKodein<*>): UpdateUserLastOnlineUseCase =
        UpdateUserLastOnlineUseCase(
            userApi = bindingKodein.dkodein.instance<UserApi>(),
            userPreference = bindingKodein.dkodein.instance<UserPreference>()
        )
}
