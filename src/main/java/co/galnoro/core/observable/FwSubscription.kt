/*
 * Single-method fun interface, so a Kotlin lambda can supply the unsubscribe action.
 */
package co.galnoro.core.observable

fun interface FwSubscription {
    fun unsubscribe()
}
