/*
 * Creates UserInputChatMessageLocalStorageImpl from UserPreference. Like the other local storage
 * bindings, its only dependency is the preference wrapper, not a raw Settings store.
 */
package co.galnoro.core.data.di

import co.galnoro.core.data.local.UserInputChatMessageLocalStorageImpl
import co.galnoro.core.data.preference.UserPreference

import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.erased.instance

internal object UserInputChatMessageLocalStorageBinding : (NoArgBindingKodein<*>) -> UserInputChatMessageLocalStorageImpl {
  override fun invoke(binding: NoArgBindingKodein<*>): UserInputChatMessageLocalStorageImpl =
    UserInputChatMessageLocalStorageImpl(
      binding.dkodein.instance<UserPreference>()
    )
}
