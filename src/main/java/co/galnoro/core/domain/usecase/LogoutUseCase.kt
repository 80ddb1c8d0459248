/*
 * Logs the user out by clearing the locally stored order payment info and unsent chat input, then
 * calling the preference logout helper.
 */
package co.galnoro.core.domain.usecase

import co.galnoro.core.base.usecase.NoParamsUseCase
import co.galnoro.core.data.local.OrderPaymentInfoLocalStorage
import co.galnoro.core.data.local.UserInputChatMessageLocalStorage
import co.galnoro.core.data.preference.UserPreference
import co.galnoro.core.data.preference.logout

class LogoutUseCase(
    private val userPreference: UserPreference,
    private val orderPaymentInfoLocalStorage: OrderPaymentInfoLocalStorage,
    private val userInputChatMessageLocalStorage: UserInputChatMessageLocalStorage
) : NoParamsUseCase<Unit>() {
    override suspend fun execute(params: Unit) {
        // The two local stores are cleared before userPreference.logout() runs. If either call
        // throws, the preference logout is skipped.
        orderPaymentInfoLocalStorage.removeAllOrders()
        userInputChatMessageLocalStorage.removeAll()
        userPreference.logout()
    }
}
