/*
 * Creates a SearchTrendingWordsProviderImpl whose only dependency, a UserPreference, is resolved
 * from the Kodein container.
 */
package co.galnoro.core.di

import co.galnoro.core.data.preference.UserPreference
import co.galnoro.core.store.search.trendingwordsprovider.SearchTrendingWordsProviderImpl

import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgBindingKodein

internal object SearchTrendingWordsProviderProvider : (NoArgBindingKodein<*>) -> SearchTrendingWordsProviderImpl {

	override fun invoke(provider: NoArgBindingKodein<*>): SearchTrendingWordsProviderImpl {
		// This is the same untagged UserPreference binding that the store factories above look up.
		val preference = provider.dkodein.Instance(ClassTypeToken(UserPreference::class.java), null)
		return SearchTrendingWordsProviderImpl(
				preference
		)
	}
}
