/*
 * Extends Store with a one-off event stream and a dispatch entry point that takes actions.
 */
package co.galnoro.core.base.store;

import co.galnoro.core.observable.FwObservable;

public interface ReduxStore extends Store {
    FwObservable getEvent();
    void dispatch(Object action);
}
