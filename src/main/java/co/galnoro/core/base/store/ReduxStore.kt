/*
 * Extends Store with a one-off event stream and a dispatch entry point that takes actions.
 */
package co.galnoro.core.base.store

import co.galnoro.core.observable.FwObservable

interface ReduxStore<S, A, E> : Store<S> {
    val event: FwObservable<E>
    fun dispatch(action: A)
}
