/*
 * Creates MeiliSearchIndexProviderImpl from the untagged UserPreference binding. It therefore
 * receives whatever UserPreference implementation the container supplies, rather than a Settings
 * store directly.
 */
package co.galnoro.core.data.di

import co.galnoro.core.data.meilisearch.MeiliSearchIndexProviderImpl
import co.galnoro.core.data.preference.UserPreference

import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.erased.instance

internal object MeiliSearchIndexProviderBinding : (NoArgBindingKodein<*>) -> MeiliSearchIndexProviderImpl {
  override fun invoke(binding: NoArgBindingKodein<*>): MeiliSearchIndexProviderImpl =
    MeiliSearchIndexProviderImpl(
      binding.dkodein.instance<UserPreference>()
    )
}
