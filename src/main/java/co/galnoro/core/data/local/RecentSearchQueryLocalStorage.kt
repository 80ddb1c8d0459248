/*
 * Declares storage for recent search keywords: read them all, add one, or remove one.
 */
package co.galnoro.core.data.local

interface RecentSearchQueryLocalStorage {
    fun getAll(): List<String>

    fun add(query: String)

    fun remove(query: String)
}
