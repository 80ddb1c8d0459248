/*
 * Keeps recent search queries in user preferences, newest first, rewriting the whole list on each
 * change.
 */
package co.galnoro.core.data.local

import co.galnoro.core.data.preference.UserPreference

class RecentSearchQueryLocalStorageImpl(
    private val preference: UserPreference
) : RecentSearchQueryLocalStorage {
    override fun getAll(): List<String> = preference.recentSearchQueries

    override fun add(query: String) {
        val queries = preference.recentSearchQueries.toMutableList()
        // Removing existing copies first moves a repeated query to the front instead of
        // duplicating it, e.g. [a, b, c] plus b gives [b, a, c].
        queries.removeAll { it == query }
        queries.add(0, query)
        // Keep only the 7 most recent queries
        preference.recentSearchQueries = queries.take(7)
    }

    override fun remove(query: String) {
        val queries = preference.recentSearchQueries.toMutableList()
        queries.removeAll { it == query }
        // An unknown query leaves the list unchanged, but it is still written back.
        preference.recentSearchQueries = queries
    }
}
