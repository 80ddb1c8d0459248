/*
 * Serializable saved message; every field defaults to null when absent from input.
 */
package co.galnoro.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class SavedMessageEntity(
    val id: String? = null,
    val message: String? = null,
    val title: String? = null
)
