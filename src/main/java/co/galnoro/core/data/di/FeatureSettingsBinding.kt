/*
 * Returns provideFeatureSettings() as a Settings store. The binding context is unused, so no other
 * container entries are required.
 */
package co.galnoro.core.data.di

import co.galnoro.core.settings.Settings
import co.galnoro.core.settings.provideFeatureSettings

import org.kodein.di.bindings.NoArgBindingKodein

internal object FeatureSettingsBinding : (NoArgBindingKodein<*>) -> Settings {
  override fun invoke(binding: NoArgBindingKodein<*>): Settings = provideFeatureSettings()
}
