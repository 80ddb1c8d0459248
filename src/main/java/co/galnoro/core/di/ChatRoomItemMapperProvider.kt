/*
 * Creates a ChatRoomItemMapperImpl per invocation, handing it the untagged UserPreference resolved
 * from the same container that asked for the mapper.
 */
package co.galnoro.core.di

import co.galnoro.core.data.preference.UserPreference
import co.galnoro.core.store.chatroom.ChatRoomItemMapperImpl

import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgBindingKodein

internal object ChatRoomItemMapperProvider : (NoArgBindingKodein<*>) -> ChatRoomItemMapperImpl {
    override fun invoke(bindingKodein: NoArgBindingKodein<*>): ChatRoomItemMapperImpl {
    return ChatRoomItemMapperImpl(
    bindingKodein.dkodein.Instance(
type = ClassTypeToken(UserPreference::class.java),
tag = null
),
)
}

}
