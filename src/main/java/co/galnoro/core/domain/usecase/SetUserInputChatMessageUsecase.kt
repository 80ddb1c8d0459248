/*
 * Declares a use case that takes SetUserInputChatMessageUsecaseParams and returns no value. Its
 * only dependency is the UserInputChatMessageLocalStorage supplied through its constructor.
 */
package co.galnoro.core.domain.usecase

import co.galnoro.core.base.usecase.UseCase
import co.galnoro.core.data.local.UserInputChatMessageLocalStorage

class SetUserInputChatMessageUsecase(
    private val userInputChatMessageLocalStorage: UserInputChatMessageLocalStorage
) : UseCase<SetUserInputChatMessageUsecaseParams, Unit>() {

    override suspend fun execute(params: SetUserInputChatMessageUsecaseParams): Unit = throw NullPointerException()

}
