/*
 * Declares user-input chat message storage: read all, remove by order id, clear all.
 */
package co.galnoro.core.data.local

import co.galnoro.core.data.local.model.UserInputChatMessageDataEntity

interface UserInputChatMessageLocalStorage {
    fun getAll(): List<UserInputChatMessageDataEntity>

    fun remove(orderId: String)

    fun removeAll()
}
