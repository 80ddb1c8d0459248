/*
 * Runs without parameters. It reads every save from userInputChatMessageLocalStorage once, then
 * removes by orderId each save whose age, the current time minus its timestamp, reaches the
 * cutoff.
 */
package co.galnoro.core.domain.usecase

import co.galnoro.core.base.usecase.NoParamsUseCase
import co.galnoro.core.currentTimeMillis
import co.galnoro.core.data.local.UserInputChatMessageLocalStorage

/**
 * This use case will check this [UserInputChatMessageLocalStorage]
 * for saved items, it will remove any
 * saved items older than 7 days.
 */
class CheckSavedUserInputChatMessageUsecase(
    private val userInputChatMessageLocalStorage: UserInputChatMessageLocalStorage
) : NoParamsUseCase<@JvmSuppressWildcards Unit>() {
    public override suspend fun execute(input: @JvmSuppressWildcards Unit) {
        val saves = userInputChatMessageLocalStorage.getAll()
        val now = currentTimeMillis()
        // 7 days in milliseconds
        val period = (24 * 3600000L) * 7
        // The cutoff works out to 86,400,000 ms a day times 7, which is 604,800,000 ms.
        for (save in saves) {
            // The comparison is inclusive, so a save exactly 604,800,000 ms old is removed; a
            // timestamp later than now gives a negative age and the save is kept.
            if ((now - save.timestamp) >= period) {
                //remove the save, it is older than 7 days
                userInputChatMessageLocalStorage.remove(save.orderId)
            }
        }
    }
}
