/*
 * Decodes the saved-message collections query's reply, nested as data, then user; each level
 * defaults to null.
 */
package co.galnoro.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetSavedMessagesCollectionsApiResponseEntity(
    val data: Data? = null,
) {
    @Serializable
    data class Data(
        val user: User? = null,
    ) {
        @Serializable
        data class User(
            @SerialName("message_collections")
            val messageCollections: List<SavedMessagesCollectionEntity>? = null,
        )
    }
}
