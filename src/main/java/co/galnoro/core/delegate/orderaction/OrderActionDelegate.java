/*
 * Registers callbacks for order-action errors and loading state, with a hook to call on clearing.
 */
package co.galnoro.core.delegate.orderaction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface OrderActionDelegate {
    void bindError(Function1<Throwable, Unit> callback);

    void bindLoading(Function1<Boolean, Unit> callback);

    void onClearedOrderActionDelegate();
}
