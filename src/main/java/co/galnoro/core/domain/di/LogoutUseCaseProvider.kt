/*
 * Creates a LogoutUseCase for Kodein by resolving the user preference store and two local storages
 * from the binding's direct container. It passes all three to the constructor in that order and
 * keeps no state between invocations.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.data.local.OrderPaymentInfoLocalStorage
import co.galnoro.core.data.local.UserInputChatMessageLocalStorage
import co.galnoro.core.data.preference.UserPreference
import co.galnoro.core.domain.usecase.LogoutUseCase
import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgBindingKodein

internal object LogoutUseCaseProvider : (NoArgBindingKodein<*>) -> LogoutUseCase {
    override fun invoke(binding: NoArgBindingKodein<*>): LogoutUseCase {
        val userPreference: UserPreference = binding.dkodein.Instance(ClassTypeToken(UserPreference::class.java), null)
        // Both storages are looked up by their exact class, so a binding registered only under a
        // supertype or a tag would not match.
        val orderPaymentInfoLocalStorage: OrderPaymentInfoLocalStorage =
            binding.dkodein.Instance(ClassTypeToken(OrderPaymentInfoLocalStorage::class.java), null)
        val userInputChatMessageLocalStorage: UserInputChatMessageLocalStorage =
            binding.dkodein.Instance(ClassTypeToken(UserInputChatMessageLocalStorage::class.java), null)
        return LogoutUseCase(
            userPreference, orderPaymentInfoLocalStorage, userInputChatMessageLocalStorage
        )
    }
}
