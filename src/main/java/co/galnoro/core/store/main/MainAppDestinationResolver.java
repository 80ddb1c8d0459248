/*
 * Its only contract is a setter that hands an FwTracker to implementations.
 */
package co.galnoro.core.store.main;

import co.galnoro.core.tracker.FwTracker;

public interface MainAppDestinationResolver {

    void setTracker(FwTracker tracker);

}
