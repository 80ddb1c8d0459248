/*
 * Supplies a Settings store from provideUserSettings, ignoring the binding argument, so it depends
 * on no other container entries.
 */
package co.galnoro.core.data.di

import co.galnoro.core.settings.Settings
import co.galnoro.core.settings.provideUserSettings

import org.kodein.di.bindings.NoArgBindingKodein

internal object UserSettingsBinding : (NoArgBindingKodein<*>) -> Settings {
  override fun invoke(binding: NoArgBindingKodein<*>): Settings = provideUserSettings()
}
