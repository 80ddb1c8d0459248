/*
 * Supplies a ChooseCountryStore wired with the user preferences and the feature config taken from
 * the Kodein container.
 */
package co.galnoro.core.di

import co.galnoro.core.data.preference.UserPreference
import co.galnoro.core.domain.config.FwFeatureConfig
import co.galnoro.core.store.choosecountry.ChooseCountryStore

import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.erased.instance

@Suppress("FunctionName")
internal object ChooseCountryStoreProvider : Function1<NoArgBindingKodein<*>, ChooseCountryStore> {
    /**
     * with(provider) makes each instance() call resolve against the binding context passed in.
     */
    override operator fun invoke(provider: NoArgBindingKodein<*>): ChooseCountryStore = with(provider) {
        ChooseCountryStore(
            instance<UserPreference>(),
            instance<FwFeatureConfig>()
        )
    }
}
