/*
 * Builds a CheckSavedUserInputChatMessageUsecase around the UserInputChatMessageLocalStorage
 * resolved from the Kodein container.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.data.local.UserInputChatMessageLocalStorage
import co.galnoro.core.domain.usecase.CheckSavedUserInputChatMessageUsecase
import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgBindingKodein

internal object CheckSavedUserInputChatMessageUsecaseProvider : (NoArgBindingKodein<*>) -> CheckSavedUserInputChatMessageUsecase {
    /**
     * The storage is resolved on every call rather than held here, so the use case gets whatever
     * instance the container's binding hands back.
     */
    override fun invoke(provider: NoArgBindingKodein<*>): CheckSavedUserInputChatMessageUsecase =
        CheckSavedUserInputChatMessageUsecase(
            userInputChatMessageLocalStorage = provider.dkodein.Instance(
                ClassTypeToken(UserInputChatMessageLocalStorage::class.java),
                null
            )
        )
}
