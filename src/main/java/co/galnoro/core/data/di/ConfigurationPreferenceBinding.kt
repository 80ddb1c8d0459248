/*
 * Creates ConfigurationPreferenceImpl over the Settings tagged "configurations". This tag is
 * plural while the user store's tag is singular, so tags must be copied exactly.
 */
package co.galnoro.core.data.di

import co.galnoro.core.data.preference.ConfigurationPreferenceImpl
import co.galnoro.core.settings.Settings

import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.erased.instance

internal object ConfigurationPreferenceBinding : (NoArgBindingKodein<*>) -> ConfigurationPreferenceImpl {
  override fun invoke(binding: NoArgBindingKodein<*>): ConfigurationPreferenceImpl =
    ConfigurationPreferenceImpl(
      binding.dkodein.instance<Settings>(tag = "configurations")
    )
}
