/*
 * A group with an id and a title that holds a list of saved messages.
 */
package co.galnoro.core.domain.model

data class SavedMessagesCollection(
    val id: String,
    val title: String,
    val messages: List<SavedMessage>
)
