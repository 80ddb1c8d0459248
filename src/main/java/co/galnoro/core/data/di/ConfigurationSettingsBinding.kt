/*
 * Returns provideConfigurationSettings() as a Settings store. Like the other settings bindings, it
 * reads nothing from the container.
 */
package co.galnoro.core.data.di

import co.galnoro.core.settings.Settings
import co.galnoro.core.settings.provideConfigurationSettings

import org.kodein.di.bindings.NoArgBindingKodein

internal object ConfigurationSettingsBinding : (NoArgBindingKodein<*>) -> Settings {
  override fun invoke(binding: NoArgBindingKodein<*>): Settings = provideConfigurationSettings()
}
