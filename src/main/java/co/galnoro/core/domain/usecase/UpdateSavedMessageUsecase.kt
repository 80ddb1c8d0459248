/*
 * Saves a message through the saved message API, either adding a new one or updating an existing
 * one.
 */
package co.galnoro.core.domain.usecase

import co.galnoro.core.base.usecase.UseCase
import co.galnoro.core.data.remote.SavedMessageApi

class UpdateSavedMessageUsecase(private val savedMessageApi: SavedMessageApi) : UseCase<UpdateSavedMessageUsecaseParams, Unit>() {
    override suspend fun execute(params: UpdateSavedMessageUsecaseParams) {
        // The isNew flag picks "ADD_NEW" or "UPDATE"; a null message id is passed on as null
        // rather than turned into a string.
        savedMessageApi.updateSavedMessage(
            message = params.message,
            operation = if (params.isNew) "ADD_NEW" else "UPDATE",
            messageId = params.messageId?.toString()
        )
    }
}
