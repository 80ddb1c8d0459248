package co.galnoro.core.observable

import kotlin.properties.Delegates

class FwSingleEventRelay<T>: FwObservable<T> {
    // Every newly set event is pushed to the current observers
    private var mutableValue: SingleEvent<T>? by Delegates.observable<SingleEvent<T>?>(null) { _, _, newValue ->
        newValue?.let { data ->
            observers.forEach { observerWrapper ->
                observerWrapper.invoke(data)
            }
        }
    }
    /**
     * Reading goes through peekContent, so it never marks the event handled; each assignment wraps
     * the content in a fresh SingleEvent, even when it equals the previous one.
     */
    var value: T?
        get() = mutableValue?.peekContent()
        set(content) {
            mutableValue = SingleEvent(content)
        }

    open class SingleEvent<T>(private val content: T?) {
        /**
         * One flag is shared by every observer of this event, so only the first observer to reach
         * it gets the content and all later ones get null.
         */
        private var hasBeenHandled = false
        fun getContentIfNotHandled(): T? {
            return when (hasBeenHandled) {
                true -> null
                else -> {
                    hasBeenHandled = true
                    content
                }
            }
        }

        fun peekContent(): T? = content
    }

    private val observers = mutableSetOf<ObserverWrapper<T>>()
    override fun subscribe(observer: (T) -> Unit): FwSubscription {
        val wrapObserver = ObserverWrapper(observer)
        mutableValue?.let {
            // A late subscriber receives the current event only if no observer has consumed it
            // yet; this runs before it is added to the set.
            wrapObserver.invoke(it)
        }
        observers.add(wrapObserver)
        return object: FwSubscription {
            override fun unsubscribe() {
                observers.remove(wrapObserver)
            }
        }
    }

    private class ObserverWrapper<T>(private val observer: (T) -> Unit) : (SingleEvent<T>) -> Unit {
        override fun invoke(data: SingleEvent<T>) {
            // A null content is skipped here, so setting value to null notifies no one.
            data.getContentIfNotHandled()?.let {
                observer.invoke(it)
            }
        }
    }
}
