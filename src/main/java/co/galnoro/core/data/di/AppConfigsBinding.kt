/*
 * Builds AppConfigsImpl from the container's UserPreference and FwFeatureConfig bindings. Both are
 * resolved through the binding's direct Kodein each time this factory is invoked.
 */
package co.galnoro.core.data.di

import co.galnoro.core.AppConfigsImpl
import co.galnoro.core.data.preference.UserPreference
import co.galnoro.core.domain.config.FwFeatureConfig

import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.erased.instance

internal object AppConfigsBinding : (NoArgBindingKodein<*>) -> AppConfigsImpl {
  /**
   * Both lookups are untagged, so each type needs one untagged binding in the container, or
   * resolution throws.
   */
  override fun invoke(binding: NoArgBindingKodein<*>): AppConfigsImpl =
    AppConfigsImpl(
      binding.dkodein.instance<UserPreference>(),
      binding.dkodein.instance<FwFeatureConfig>()
    )
}
