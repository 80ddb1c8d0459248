/*
 * Creates RecentSearchQueryLocalStorageImpl on top of UserPreference, resolved without a tag. The
 * container therefore needs one untagged UserPreference binding, or the lookup throws.
 */
package co.galnoro.core.data.di

import co.galnoro.core.data.local.RecentSearchQueryLocalStorageImpl
import co.galnoro.core.data.preference.UserPreference

import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.erased.instance

internal object RecentSearchQueryLocalStorageBinding : (NoArgBindingKodein<*>) -> RecentSearchQueryLocalStorageImpl {
  override fun invoke(binding: NoArgBindingKodein<*>): RecentSearchQueryLocalStorageImpl =
    RecentSearchQueryLocalStorageImpl(
      binding.dkodein.instance<UserPreference>()
    )
}
