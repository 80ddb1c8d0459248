/*
 * Base for stores that add a one-off event stream on top of BaseStore. The initial state is passed
 * straight to the superclass.
 */
package co.galnoro.core.base.store;

import co.galnoro.core.observable.FwSingleEventRelay;

public abstract class BaseReduxStore extends BaseStore implements ReduxStore {

    public BaseReduxStore(Object initialState) {
        super(initialState);
    }

    private final FwSingleEventRelay event = new FwSingleEventRelay();

    /**
     * Narrows the interface's FwObservable return type to FwSingleEventRelay and returns the same
     * final instance on every call.
     */
    @Override
    public FwSingleEventRelay getEvent() {
        return event;
    }

    @Override
    public void dispatch(Object action) {

    }
}
