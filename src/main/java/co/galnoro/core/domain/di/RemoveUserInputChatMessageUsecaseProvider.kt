/*
 * Factory for the Kodein container: each call builds the use case that deletes the user's typed
 * chat message from local storage.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.data.local.UserInputChatMessageLocalStorage
import co.galnoro.core.domain.usecase.RemoveUserInputChatMessageUsecase
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.erased.instance

internal object RemoveUserInputChatMessageUsecaseProvider : (NoArgBindingKodein<Any?>) -> RemoveUserInputChatMessageUsecase {

    /**
     * Resolution throws if the container has no UserInputChatMessageLocalStorage binding.
     */
    override fun invoke(provider: NoArgBindingKodein<Any?>): RemoveUserInputChatMessageUsecase =
        RemoveUserInputChatMessageUsecase(
            provider.instance<UserInputChatMessageLocalStorage>()
        )
}
