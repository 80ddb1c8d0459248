/*
 * Holds the latest value, pushes each change to all subscribers, and replays the current value to
 * new subscribers if one is set.
 */
package co.galnoro.core.observable

import kotlin.properties.Delegates

open class FwStateRelay<T> : FwObservable<T> {

    private var mutableValue: T? by Delegates.observable<T?>(null) { _, _, newValue ->
        if (newValue != null) {
            observers.forEach { it(newValue) }
        }
    }

    /**
     * Reading this before any value is set throws, because the getter forces a non-null result.
     */
    var value: T
        get() = mutableValue!!
        set(v) {
            mutableValue = v
        }

    private val observers = mutableSetOf<(T) -> Unit>()

    override fun subscribe(observer: (T) -> Unit): FwSubscription {
        mutableValue?.let { observer(it) }
        observers.add(observer)
        return object : FwSubscription {
            override fun unsubscribe() {
                observers.remove(observer)
            }
        }
    }
}
