/*
 * Holds the search screen's state: trending suggestions from the provider, plus recent queries
 * mirrored from local storage. Both lists are read once at construction to build the initial
 * state. Each action goes to the base dispatch first, then to a handler here. Submit and remove
 * write to storage, re-read the whole list into state, and report the old and new state to
 * afterStateChanged.
 */
package co.galnoro.core.store.search

import co.galnoro.core.base.store.BaseReduxStore
import co.galnoro.core.data.local.RecentSearchQueryLocalStorage
import co.galnoro.core.isDebug
import co.galnoro.core.store.search.trendingwordsprovider.SearchTrendingWordsProvider

class SearchStoreImpl(
    private val searchTrendingWordsProvider: SearchTrendingWordsProvider,
    private val recentSearchQueryLocalStorage: RecentSearchQueryLocalStorage
) : SearchStore, BaseReduxStore<SearchState, SearchStoreAction, Any>(
    initialState = SearchState(
        trendingWords = searchTrendingWordsProvider(),
        recentWords = recentSearchQueryLocalStorage.getAll()
    )
) {
    // The base store handles the action before the storage side effects below run.
    override fun dispatch(action: SearchStoreAction) {
        super.dispatch(action)
        when (action) {
            is SearchStoreAction.SetQuery -> setQuery(action.query)
            is SearchStoreAction.SubmitQuery -> submitQuery(action.query)
            is SearchStoreAction.RemoveRecentQuery -> removeRecentQuery(action.query)
        }
    }

    private fun setQuery(query: String?) {}

    private fun submitQuery(query: String) {
        // save history
        recentSearchQueryLocalStorage.add(query)
        // The old state is captured before the copy so that afterStateChanged gets both the before
        // and after values.
        val oldState = mutableState.value!!
        // The list is re-read from storage rather than appended in memory, so any ordering or
        // duplicate rules in storage decide what the state shows.
        mutableState.value = mutableState.value!!.copy(
            recentWords = recentSearchQueryLocalStorage.getAll()
        )
        if (isDebug()) {
            // Only in debug builds; the state text is cut to its first 30 characters.
            println("[${this::class.simpleName}] State -> ${mutableState.value.toString().take(30)}")
        }
        afterStateChanged(oldState, currentState)
    }

    private fun removeRecentQuery(query: String) {
        // Mirrors submitQuery, but removes the query from storage before the same re-read and
        // notify steps.
        recentSearchQueryLocalStorage.remove(query)
        val oldState = mutableState.value!!
        mutableState.value = mutableState.value!!.copy(
            recentWords = recentSearchQueryLocalStorage.getAll()
        )
        if (isDebug()) {
            println("[${this::class.simpleName}] State -> ${mutableState.value.toString().take(30)}")
        }
        afterStateChanged(oldState, currentState)
    }
}
