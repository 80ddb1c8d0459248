/*
 * Base for stores that add a one-off event stream on top of BaseStore. The initial state is passed
 * straight to the superclass.
 */
package co.galnoro.core.base.store

import co.galnoro.core.observable.FwSingleEventRelay

abstract class BaseReduxStore<S, A, E>(initialState: S) : BaseStore<S>(initialState), ReduxStore<S, A, E> {

    /**
     * Narrows the interface's FwObservable return type to FwSingleEventRelay and returns the same
     * final instance on every call.
     */
    override val event = FwSingleEventRelay<E>()

    override fun dispatch(action: A) {

    }
}
