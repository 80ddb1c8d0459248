/*
 * Saves a new message text through the saved-message API, always as a BUYER actor entry with no
 * category, no translations and not blocked.
 */
package co.galnoro.core.domain.usecase

import co.galnoro.core.base.usecase.UseCase
import co.galnoro.core.data.model.AddSavedMessageRequestBodyEntity
import co.galnoro.core.data.remote.SavedMessageApi

class AddSavedMessageUsecase(
private val savedMessageApi: SavedMessageApi
): UseCase<AddSavedMessageUsecaseParams, Unit>() {
    override suspend fun execute(params: AddSavedMessageUsecaseParams): Unit{
        // execute returns Unit once the add call completes; errors from the call are not caught
        // here.
        savedMessageApi.addNew(
            requestBodyEntity = AddSavedMessageRequestBodyEntity(
                text = params.text,
                categoryId = null,
                actor = "BUYER",
                isBlocked = false,
                translationByCode = null
            )
        )
    }
}
