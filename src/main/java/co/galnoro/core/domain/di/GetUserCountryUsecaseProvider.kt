/*
 * Wires GetUserCountryUsecase to the container's untagged UserPreference binding, which is
 * resolved on each invoke call.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.data.preference.UserPreference
import co.galnoro.core.domain.usecase.GetUserCountryUsecase

import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgBindingKodein

object GetUserCountryUsecaseProvider : Function1<NoArgBindingKodein<*>, GetUserCountryUsecase> {
    override fun invoke(noArgBindingKodein: NoArgBindingKodein<*>): GetUserCountryUsecase {
        // Only UserPreference is needed. A missing binding makes Kodein throw here instead of
        // returning null.
        val userPreference : UserPreference= noArgBindingKodein.dkodein.Instance(ClassTypeToken(UserPreference::class.java),null)
        return GetUserCountryUsecase(userPreference)
    }
}
