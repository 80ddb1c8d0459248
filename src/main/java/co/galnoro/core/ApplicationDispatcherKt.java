/*
 * Exposes one shared coroutine dispatcher. It is set to Dispatchers.getMain() when the class loads
 * and returned unchanged by the getter.
 */
package co.galnoro.core;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public abstract class ApplicationDispatcherKt {
  private static CoroutineDispatcher ApplicationDispatcher = Dispatchers.getMain();

  public static final CoroutineDispatcher getApplicationDispatcher() {
    return ApplicationDispatcher;
  }
}
