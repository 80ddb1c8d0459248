/*
 * Builds a MainAppDestinationResolverImpl for the MainAppDestinationResolver binding by resolving
 * an untagged UserPreference and FwFeatureConfig from the calling container. The object keeps no
 * state, so every invocation yields a new resolver.
 */
package co.galnoro.core.di

import co.galnoro.core.data.preference.UserPreference
import co.galnoro.core.domain.config.FwFeatureConfig
import co.galnoro.core.store.main.MainAppDestinationResolverImpl

import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgBindingKodein

internal object MainAppDestinationResolverProvider : (NoArgBindingKodein<*>) -> MainAppDestinationResolverImpl {
    override fun invoke(bindingKodein: NoArgBindingKodein<*>): MainAppDestinationResolverImpl {
    return MainAppDestinationResolverImpl(
    bindingKodein.dkodein.Instance(
type = ClassTypeToken(UserPreference::class.java),
tag = null
),
    bindingKodein.dkodein.Instance(
type = ClassTypeToken(FwFeatureConfig::class.java),
tag = null
),
)
}

}
