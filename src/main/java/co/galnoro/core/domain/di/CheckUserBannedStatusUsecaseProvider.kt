/*
 * Builds the banned-status use case from the UserApi client and UserPreference. Both are looked up
 * each time the use case is requested, because the module binds it as a provider, so every caller
 * gets its own instance.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.data.preference.UserPreference
import co.galnoro.core.data.remote.UserApi
import co.galnoro.core.domain.usecase.CheckUserBannedStatusUsecase
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.erased.instance

internal object CheckUserBannedStatusUsecaseProvider :
    (NoArgBindingKodein<*>) -> CheckUserBannedStatusUsecase {
    override fun invoke(bindingKodein: NoArgBindingKodein<*>): CheckUserBannedStatusUsecase =
        CheckUserBannedStatusUsecase(
            userApi = bindingKodein.dkodein.instance<UserApi>(),
            userPreference = bindingKodein.dkodein.instance<UserPreference>()
        )
}
