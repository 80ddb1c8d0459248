/*
 * Holds the buyer and seller saved-message collections side by side.
 */
package co.galnoro.core.domain.model

data class SavedMessagesCollections(
    val buyerCollection: SavedMessagesCollection,
    val sellerCollection: SavedMessagesCollection
)
