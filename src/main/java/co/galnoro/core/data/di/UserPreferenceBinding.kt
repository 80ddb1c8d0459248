/*
 * Creates UserPreferenceImpl over the Settings instance tagged "user". An untagged or differently
 * tagged Settings binding would not satisfy this lookup.
 */
package co.galnoro.core.data.di

import co.galnoro.core.data.preference.UserPreferenceImpl
import co.galnoro.core.settings.Settings

import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.erased.instance

internal object UserPreferenceBinding : (NoArgBindingKodein<*>) -> UserPreferenceImpl {
  override fun invoke(binding: NoArgBindingKodein<*>): UserPreferenceImpl =
    UserPreferenceImpl(
      binding.dkodein.instance<Settings>(tag = "user")
    )
}
