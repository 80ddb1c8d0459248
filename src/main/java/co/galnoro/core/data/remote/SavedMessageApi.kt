/*
 * Declares one suspend call that fetches the saved-message collections, decoded into a single
 * response entity.
 */
package co.galnoro.core.data.remote

import co.galnoro.core.data.model.GetSavedMessagesCollectionsApiResponseEntity

/**
 * getSavedMessagesCollections takes no input.
 */
interface SavedMessageApi {
    suspend fun getSavedMessagesCollections(): GetSavedMessagesCollectionsApiResponseEntity
}
