/*
 * Creates a SearchStoreImpl from a trending-words provider and the local storage for recent search
 * queries, both resolved through Kodein.
 */
package co.galnoro.core.di

import co.galnoro.core.data.local.RecentSearchQueryLocalStorage
import co.galnoro.core.store.search.SearchStoreImpl
import co.galnoro.core.store.search.trendingwordsprovider.SearchTrendingWordsProvider

import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgBindingKodein

internal object SearchStoreProvider : (NoArgBindingKodein<*>) -> SearchStoreImpl {

	override fun invoke(provider: NoArgBindingKodein<*>): SearchStoreImpl {
		// The lookup uses the SearchTrendingWordsProvider type, not
		// SearchTrendingWordsProviderImpl, so the store receives whatever object the container
		// binds to that type.
		val searchTrendingWordsProvider = provider.dkodein.Instance(ClassTypeToken(SearchTrendingWordsProvider::class.java), null)
		val storage = provider.dkodein.Instance(ClassTypeToken(RecentSearchQueryLocalStorage::class.java), null)
		return SearchStoreImpl(
				searchTrendingWordsProvider,
				storage
		)
	}
}
