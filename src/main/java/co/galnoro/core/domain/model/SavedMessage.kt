/*
 * A saved message with an id, a title and its message text.
 */
package co.galnoro.core.domain.model

data class SavedMessage(
    val id: String,
    val title: String,
    val message: String
)
