/*
 * Factory for the Kodein container: each call builds the use case that reads the user's typed chat
 * message from local storage.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.data.local.UserInputChatMessageLocalStorage
import co.galnoro.core.domain.usecase.GetUserInputChatMessageUsecase
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.erased.instance

internal object GetUserInputChatMessageUsecaseProvider : (NoArgBindingKodein<Any?>) -> GetUserInputChatMessageUsecase {

    /**
     * Gets the same storage type that the set and remove factories use, so all three work on one
     * store when the container shares it.
     */
    override fun invoke(provider: NoArgBindingKodein<Any?>): GetUserInputChatMessageUsecase =
        GetUserInputChatMessageUsecase(
            provider.instance<UserInputChatMessageLocalStorage>()
        )
}
