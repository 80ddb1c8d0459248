/*
 * Lets a use case that needs no input be called with only a continuation. invoke delegates to
 * execute, which passes Unit.INSTANCE as the parameter to UseCase's two-argument execute.
 */
package co.galnoro.core.base.usecase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class NoParamsUseCase extends UseCase {
  public final Object invoke(Continuation continuation) {
    return this.execute(continuation);
  }

  public final Object execute(Continuation $completion) {
    return this.execute(Unit.INSTANCE, $completion);
  }

}
