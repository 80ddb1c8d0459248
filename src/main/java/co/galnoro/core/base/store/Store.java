/*
 * Contract for a state holder that exposes state and error streams, plus clearing and
 * preference-reload hooks.
 */
package co.galnoro.core.base.store;

import co.galnoro.core.observable.FwObservable;

public interface Store {

  FwObservable getErrorEvent();

  FwObservable getState();

  void onCleared();

  void reloadPreference();
}
