/*
 * Deletes one saved message through the saved-message API, passing the raw id value from the
 * params and returning nothing on success.
 */
package co.galnoro.core.domain.usecase

import co.galnoro.core.base.usecase.UseCase
import co.galnoro.core.data.remote.SavedMessageApi

internal class DeleteSavedMessageUsecase(private val savedMessageApi: SavedMessageApi) : UseCase<DeleteSavedMessageUsecaseParams, Unit>() {

    override suspend fun execute(params: DeleteSavedMessageUsecaseParams) {

        savedMessageApi.deleteSavedMessage(params.savedMessageId.value)
    }
}
