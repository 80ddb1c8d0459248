/*
 * Kodein factory for GetUserProfileUseCase. It resolves the untagged UserApi and UserPreference
 * bindings from the direct container and passes them, in that order, to a new use case each time
 * it is invoked.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.data.preference.UserPreference
import co.galnoro.core.data.remote.UserApi
import co.galnoro.core.domain.usecase.GetUserProfileUseCase
import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgBindingKodein

internal object GetUserProfileUseCaseProvider : (NoArgBindingKodein<*>) -> GetUserProfileUseCase {
    override fun invoke(binding: NoArgBindingKodein<*>): GetUserProfileUseCase {
        val userApi: UserApi = binding.dkodein.Instance(ClassTypeToken(UserApi::class.java), null)
        val userPreference: UserPreference = binding.dkodein.Instance(ClassTypeToken(UserPreference::class.java), null)
        return GetUserProfileUseCase(userApi, userPreference)
    }
}
