/*
 * Builds UpdateSendbirdTokenUsecase from two container bindings, UserApi and then UserPreference,
 * which are resolved in that order and passed positionally.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.data.preference.UserPreference
import co.galnoro.core.data.remote.UserApi
import co.galnoro.core.domain.usecase.UpdateSendbirdTokenUsecase

import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgBindingKodein

object UpdateSendbirdTokenUsecaseProvider : Function1<NoArgBindingKodein<*>, UpdateSendbirdTokenUsecase> {
    override fun invoke(noArgBindingKodein: NoArgBindingKodein<*>): UpdateSendbirdTokenUsecase {
        // Each lookup uses a null tag, so only untagged bindings match. A missing one throws
        // before the later lookup runs.
        val userAPI: UserApi = noArgBindingKodein.dkodein.Instance(
            ClassTypeToken(UserApi::class.java), null
        )
        val userPreference: UserPreference = noArgBindingKodein.dkodein.Instance(
            ClassTypeToken(UserPreference::class.java), null
        )
        return UpdateSendbirdTokenUsecase(userAPI, userPreference)
    }
}
