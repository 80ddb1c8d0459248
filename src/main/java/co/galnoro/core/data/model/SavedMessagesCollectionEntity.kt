/*
 * Serializable titled, role-tagged group of saved messages; the list and every other field default
 * to null.
 */
package co.galnoro.core.data.model

import kotlinx.serialization.Serializable

@Serializable
@Suppress("PropertyName")
data class SavedMessagesCollectionEntity(
    val id: String? = null,
    val messages: List<SavedMessageEntity>? = null,
    val role: String? = null,
    val title: String? = null
)
