/*
 * Creates OrderPaymentInfoLocalStorageImpl backed by the untagged UserPreference binding. It
 * shares that dependency with the recent-search and chat-input storage bindings, and each one
 * resolves it per invocation.
 */
package co.galnoro.core.data.di

import co.galnoro.core.data.local.OrderPaymentInfoLocalStorageImpl
import co.galnoro.core.data.preference.UserPreference

import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.erased.instance

internal object OrderPaymentInfoLocalStorageBinding : (NoArgBindingKodein<*>) -> OrderPaymentInfoLocalStorageImpl {
  override fun invoke(binding: NoArgBindingKodein<*>): OrderPaymentInfoLocalStorageImpl =
    OrderPaymentInfoLocalStorageImpl(
      binding.dkodein.instance<UserPreference>()
    )
}
