/*
 * Three serializable action types, each wrapping exactly one query string.
 */
package co.galnoro.core.store.search

import kotlinx.serialization.Serializable

/**
 * Sealed, so a when over these actions can be exhaustive.
 */
sealed class SearchStoreAction {
    @Serializable
    data class SetQuery(val query: String): SearchStoreAction()
    @Serializable
    data class SubmitQuery(val query: String): SearchStoreAction()
    @Serializable
    data class RemoveRecentQuery(val query: String): SearchStoreAction()
}
