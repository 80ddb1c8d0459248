/*
 * Creates FeaturePreferenceImpl over the Settings tagged "features". Several bindings produce
 * Settings, so the tag alone selects which store backs these preferences.
 */
package co.galnoro.core.data.di

import co.galnoro.core.data.preference.FeaturePreferenceImpl
import co.galnoro.core.settings.Settings

import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.erased.instance

internal object FeaturePreferenceBinding : (NoArgBindingKodein<*>) -> FeaturePreferenceImpl {
  override fun invoke(binding: NoArgBindingKodein<*>): FeaturePreferenceImpl =
    FeaturePreferenceImpl(
      binding.dkodein.instance<Settings>(tag = "features")
    )
}
