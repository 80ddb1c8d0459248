package co.galnoro.core.base.usecase;

import kotlin.coroutines.Continuation;

public abstract class UseCase {
    /**
     * Uses the Kotlin suspend convention, so the return is a result or the suspension marker.
     */
    public abstract Object execute(Object input, Continuation<?> completion);

    /**
     * Only forwards to execute, letting callers invoke a use case directly.
     */
    public final Object invoke(Object input, Continuation<?> completion) {
        return execute(input, completion);
    }
}
