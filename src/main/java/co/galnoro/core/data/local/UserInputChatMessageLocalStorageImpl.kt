/*
 * Stores user-input chat messages in user preferences, read as one list and removed either by
 * order id or all at once.
 */
package co.galnoro.core.data.local

import co.galnoro.core.data.local.model.UserInputChatMessageDataEntity
import co.galnoro.core.data.preference.UserPreference

class UserInputChatMessageLocalStorageImpl(
    private val preference: UserPreference
) : UserInputChatMessageLocalStorage {
    override fun getAll(): List<UserInputChatMessageDataEntity> = preference.chatMessages

    override fun remove(orderId: String) = run {
        // Copies the stored list so entries can be removed, then writes the whole list back,
        // dropping every message for that order; an unmatched id changes nothing.
        val newChatMessageList = preference.chatMessages.toMutableList()
        newChatMessageList.removeAll { it.orderId == orderId }
        preference.chatMessages = newChatMessageList
    }

    override fun removeAll() = run { preference.chatMessages = emptyList() }
}
