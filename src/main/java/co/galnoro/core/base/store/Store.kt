/*
 * Contract for a state holder that exposes state and error streams, plus clearing and
 * preference-reload hooks.
 */
package co.galnoro.core.base.store

import co.galnoro.core.error.FwError
import co.galnoro.core.observable.FwObservable

interface Store<S> {

  val errorEvent: FwObservable<FwError?>

  val state: FwObservable<S>

  fun onCleared()

  fun reloadPreference()
}
