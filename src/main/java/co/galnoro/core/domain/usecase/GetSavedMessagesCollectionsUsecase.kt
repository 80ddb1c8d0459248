/*
 * Fetches the user's saved message collections once and picks the buyer and seller collections out
 * of that one response, mapping each into a domain collection of saved messages.
 */
package co.galnoro.core.domain.usecase

import co.galnoro.core.base.usecase.NoParamsUseCase
import co.galnoro.core.data.model.GetSavedMessagesCollectionsApiResponseEntity
import co.galnoro.core.data.remote.SavedMessageApi
import co.galnoro.core.domain.model.SavedMessage
import co.galnoro.core.domain.model.SavedMessagesCollection
import co.galnoro.core.domain.model.SavedMessagesCollections

class GetSavedMessagesCollectionsUsecase(
    private val savedMessageApi: SavedMessageApi
) : NoParamsUseCase<SavedMessagesCollections>() {

    override suspend fun execute(params: Unit): SavedMessagesCollections {
        val entity = savedMessageApi.getSavedMessagesCollections()
        return SavedMessagesCollections(
            buyerCollection = getCollectionByRole(entity, "buyer"),
            sellerCollection = getCollectionByRole(entity, "seller")
        )
    }

    /**
     * Takes the first collection whose role matches exactly; if the response has no data, no user
     * or no matching collection, it throws NullPointerException, so execute returns only when both
     * the buyer and seller collections exist.
     */
    private fun getCollectionByRole(
        entity: GetSavedMessagesCollectionsApiResponseEntity,
        role: String
    ): SavedMessagesCollection {
        return entity.data?.user?.messageCollections
            ?.find { it.role == role }
            ?.let {
                SavedMessagesCollection(
                    id = it.id.orEmpty(),
                    title = it.title.orEmpty(),
                    messages = it.messages?.map {
                        // The message title and text carry over as they are; null messages give an
                        // empty list.
                        SavedMessage(
                            id = it.id.orEmpty(),
                            title = it.title.orEmpty(),
                            message = it.message.orEmpty()
                        )
                    }.orEmpty(),
                )
            } ?: kotlin.run { throw NullPointerException() }
    }
}
