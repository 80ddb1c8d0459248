package co.galnoro.core.observable;

import kotlin.jvm.functions.Function1;

public interface FwObservable {
    /**
     * The returned subscription is the handle for detaching this listener later.
     */
    FwSubscription subscribe(Function1 listener);
}
