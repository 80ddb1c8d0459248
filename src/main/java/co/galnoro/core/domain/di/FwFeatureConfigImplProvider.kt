/*
 * Builds an FwFeatureConfigImpl from the container's FeaturesPreference and UserPreference
 * bindings.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.data.preference.FeaturesPreference
import co.galnoro.core.data.preference.UserPreference
import co.galnoro.core.domain.config.FwFeatureConfigImpl
import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgBindingKodein

internal object FwFeatureConfigImplProvider : (NoArgBindingKodein<*>) -> FwFeatureConfigImpl {
    /**
     * The FeaturesPreference instance is passed under the parameter name featuresPreference. Both lookups
     * use a null tag and run on each call, producing a new config object each time.
     */
    override fun invoke(provider: NoArgBindingKodein<*>): FwFeatureConfigImpl =
        FwFeatureConfigImpl(
            featuresPreference = provider.dkodein.Instance(ClassTypeToken(FeaturesPreference::class.java), null),
            userPreference = provider.dkodein.Instance(ClassTypeToken(UserPreference::class.java), null)
        )
}
