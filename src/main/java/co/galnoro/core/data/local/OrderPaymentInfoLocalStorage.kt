/*
 * Declares order payment storage whose one operation removes every order.
 */
package co.galnoro.core.data.local

interface OrderPaymentInfoLocalStorage {
    fun removeAllOrders()
}
