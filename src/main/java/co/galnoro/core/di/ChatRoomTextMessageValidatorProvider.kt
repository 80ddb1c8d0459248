/*
 * Builds the chat room text message validator from one dependency resolved out of the Kodein
 * context.
 */
package co.galnoro.core.di

import co.galnoro.core.store.chatroom.validator.ChatRoomTextMessageValidatorImpl

import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.erased.instance

/**
 * Provides a [ChatRoomTextMessageValidatorImpl] backed by the remote config.
 */
internal object ChatRoomTextMessageValidatorProvider : (NoArgBindingKodein<*>) -> ChatRoomTextMessageValidatorImpl {
    /**
     * The single argument's type is inferred from the validator's constructor; if that type is not
     * bound, resolution fails inside this call.
     */
    override fun invoke(kodein: NoArgBindingKodein<*>): ChatRoomTextMessageValidatorImpl =
        ChatRoomTextMessageValidatorImpl(kodein.instance())
}
