/*
 * Builds an FwRemoteConfigImpl from the container's UserPreference and ConfigurationPreference
 * bindings.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.data.preference.ConfigurationPreference
import co.galnoro.core.data.preference.UserPreference
import co.galnoro.core.domain.config.FwRemoteConfigImpl
import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgBindingKodein

internal object FwRemoteConfigImplProvider : (NoArgBindingKodein<*>) -> FwRemoteConfigImpl {
    /**
     * UserPreference is resolved first, then ConfigurationPreference, following the written
     * argument order. Both are untagged exact-class lookups, and each call returns a new config
     * instance.
     */
    override fun invoke(provider: NoArgBindingKodein<*>): FwRemoteConfigImpl =
        FwRemoteConfigImpl(
            userPreference = provider.dkodein.Instance(ClassTypeToken(UserPreference::class.java), null),
            configurationPreference = provider.dkodein.Instance(
                ClassTypeToken(ConfigurationPreference::class.java),
                null
            )
        )
}
