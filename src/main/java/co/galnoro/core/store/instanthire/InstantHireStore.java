/*
 * ReduxStore that also accepts an FwTracker through setTracker.
 */
package co.galnoro.core.store.instanthire;

import co.galnoro.core.base.store.ReduxStore;
import co.galnoro.core.tracker.FwTracker;

public interface InstantHireStore extends ReduxStore<InstantHireState, InstantHireStoreAction, InstantHireStoreEvent> {
    void setTracker(FwTracker tracker);
}
