/*
 * Kodein factory that resolves the untagged UserPreference binding from the direct container and
 * wraps it in a new IsLoggedInUseCase on every invocation. It holds no state.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.data.preference.UserPreference
import co.galnoro.core.domain.usecase.IsLoggedInUseCase
import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgBindingKodein

internal object IsLoggedInUseCaseProvider : (NoArgBindingKodein<*>) -> IsLoggedInUseCase {
    override fun invoke(binding: NoArgBindingKodein<*>): IsLoggedInUseCase {
        val userPreference: UserPreference = binding.dkodein.Instance(ClassTypeToken(UserPreference::class.java), null)
        return IsLoggedInUseCase(userPreference)
    }
}
