package co.galnoro.core.observable

import kotlin.properties.Delegates

class FwSingleEventRelay: FwObservable {
    // Every newly set event is pushed to the current observers
    private var mutableValue: SingleEvent? by Delegates.observable<SingleEvent?>(null) { _, _, newValue ->
        newValue?.let { data ->
            observers.forEach { observerWrapper ->
                observerWrapper.invoke(data)
            }
        }
    }
    fun setValue(content: Any?) {
        mutableValue = SingleEvent(content)
    }

    open class SingleEvent(private val content: Any?) {
        private var hasBeenHandled = false
        /**
         * Returns the content on the first call only and null afterwards, so each event reaches at
         * most one observer; null content is never delivered.
         */
        fun getContentIfNotHandled(): Any? {
            return when (hasBeenHandled) {
                true -> null
                else -> {
                    hasBeenHandled = true
                    content
                }
            }
        }
    }

    private val observers = mutableSetOf<ObserverWrapper>()
    override fun subscribe(observer: (Any) -> Unit): FwSubscription {
        val wrapObserver = ObserverWrapper(observer)
        // A new subscriber still gets the latest event if no earlier observer has consumed it.
        mutableValue?.let {
            wrapObserver.invoke(it)
        }
        observers.add(wrapObserver)
        return object: FwSubscription {
            override fun unsubscribe() {
                observers.remove(wrapObserver)
            }
        }
    }

    private class ObserverWrapper(private val observer: (Any) -> Unit) : (SingleEvent) -> Unit {
        override fun invoke(data: SingleEvent) {
            data.getContentIfNotHandled()?.let {
                observer.invoke(it)
            }
        }
    }
}
