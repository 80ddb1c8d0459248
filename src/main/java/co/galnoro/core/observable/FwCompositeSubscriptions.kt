/*
 * Collects subscriptions so they can all be cancelled at once, and clear unsubscribes each one and
 * then empties the list so it can be reused.
 */
package co.galnoro.core.observable

class FwCompositeSubscriptions {
    private val subscriptions: MutableList<FwSubscription> = mutableListOf()

    fun add(subscription: FwSubscription) {
        subscriptions.add(subscription)
    }

    operator fun plusAssign(subscription: FwSubscription) {
        add(subscription)
    }

    fun clear() {
        for (subscription in subscriptions) {
            subscription.unsubscribe()
        }
        subscriptions.clear()
    }
}
