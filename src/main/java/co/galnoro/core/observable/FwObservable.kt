/*
 * A covariant source of T values: subscribe takes a listener of T and gives back an
 * FwSubscription.
 */
package co.galnoro.core.observable

interface FwObservable<out T> {
    fun subscribe(listener: (T) -> Unit): FwSubscription
}
