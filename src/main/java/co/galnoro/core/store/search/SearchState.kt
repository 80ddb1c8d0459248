/*
 * Serializable search state; every field has a default, so SearchState() is empty and idle.
 */
package co.galnoro.core.store.search

import kotlinx.serialization.Serializable

@Serializable
data class SearchState(
    val trendingWords: List<String> = emptyList(),
    val recentWords:   List<String> = emptyList(),
    val query:         String       = "",
    val progress:      Boolean      = false,
)
