/*
 * Drops every stored order payment entry by overwriting the preference list with an empty one.
 */
package co.galnoro.core.data.local

import co.galnoro.core.data.preference.UserPreference

class OrderPaymentInfoLocalStorageImpl(
    private val preference: UserPreference
) : OrderPaymentInfoLocalStorage {
    override fun removeAllOrders() = run { preference.orderPaymentInfos = emptyList() }
}
