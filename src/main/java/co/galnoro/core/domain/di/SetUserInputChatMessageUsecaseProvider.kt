/*
 * Factory for the Kodein container: each call builds the use case that saves the user's typed chat
 * message into local storage.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.data.local.UserInputChatMessageLocalStorage
import co.galnoro.core.domain.usecase.SetUserInputChatMessageUsecase
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.erased.instance

internal object SetUserInputChatMessageUsecaseProvider : (NoArgBindingKodein<Any?>) -> SetUserInputChatMessageUsecase {

    /**
     * The use case gets its storage only from the container, with no other arguments.
     */
    override fun invoke(provider: NoArgBindingKodein<Any?>): SetUserInputChatMessageUsecase =
        SetUserInputChatMessageUsecase(
            provider.instance<UserInputChatMessageLocalStorage>()
        )
}
