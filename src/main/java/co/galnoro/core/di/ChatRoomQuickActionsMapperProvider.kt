/*
 * Creates a new ChatRoomQuickActionsMapperImpl with no arguments on every invocation, ignoring the
 * binding context passed in.
 */
package co.galnoro.core.di

import co.galnoro.core.store.chatroom.ChatRoomQuickActionsMapperImpl

import org.kodein.di.bindings.NoArgBindingKodein

internal object ChatRoomQuickActionsMapperProvider : (NoArgBindingKodein<*>) -> ChatRoomQuickActionsMapperImpl {
    override fun invoke(bindingKodein: NoArgBindingKodein<*>): ChatRoomQuickActionsMapperImpl {
    return ChatRoomQuickActionsMapperImpl(
)
}

}
