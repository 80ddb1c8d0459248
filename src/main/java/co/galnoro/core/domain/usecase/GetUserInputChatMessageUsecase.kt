/*
 * Loads the draft chat message stored for one room.
 */
package co.galnoro.core.domain.usecase

import co.galnoro.core.base.usecase.UseCase
import co.galnoro.core.data.local.UserInputChatMessageLocalStorage

class GetUserInputChatMessageUsecase internal constructor(private val userInputChatMessageLocalStorage: UserInputChatMessageLocalStorage) :
    UseCase<GetUserInputChatMessageParams, Pair<String, List<String>?>>() {

    /**
     * The stored second value is a comma-joined string, which is split into a list; a null value
     * stays null.
     */
    override suspend fun execute(params: GetUserInputChatMessageParams) = userInputChatMessageLocalStorage
        .getMessage(params.roomId)
        .let { it.first to it.second?.split(",") }
}
