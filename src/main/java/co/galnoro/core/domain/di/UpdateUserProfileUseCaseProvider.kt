/*
 * Builds the profile-update use case from the UserApi client and UserPreference. Both are resolved
 * from the container on every retrieval, since the provider binding creates a new use case each
 * time it is asked for.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.data.preference.UserPreference
import co.galnoro.core.data.remote.UserApi
import co.galnoro.core.domain.usecase.UpdateUserProfileUseCase
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.erased.instance

internal object UpdateUserProfileUseCaseProvider :
    (NoArgBindingKodein<*>) -> UpdateUserProfileUseCase {
    override fun invoke(bindingKodein: NoArgBindingKodein<*>): UpdateUserProfileUseCase =
        UpdateUserProfileUseCase(
            api = bindingKodein.dkodein.instance<UserApi>(),
            preference = bindingKodein.dkodein.instance<UserPreference>()
        )
}
