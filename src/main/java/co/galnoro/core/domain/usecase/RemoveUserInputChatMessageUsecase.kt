/*
 * Removes a locally stored user-input chat message keyed by the pair of username and peerUserSlug.
 * Both are passed by name to the storage's remove, so the two cannot be swapped.
 */
package co.galnoro.core.domain.usecase

import co.galnoro.core.base.usecase.UseCase
import co.galnoro.core.data.local.UserInputChatMessageLocalStorage

class RemoveUserInputChatMessageUsecase(
    private val userInputChatMessageLocalStorage: UserInputChatMessageLocalStorage
) : UseCase<RemoveUserInputChatMessageUsecaseParams, Unit>() {
    override suspend fun execute(params: RemoveUserInputChatMessageUsecaseParams) {
        userInputChatMessageLocalStorage.remove(
            username = params.username,
            peerUserSlug = params.peerUserSlug
        )
    }
}
