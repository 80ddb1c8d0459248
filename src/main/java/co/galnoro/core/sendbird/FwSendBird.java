/*
 * Connection-level chat contract: connect returns a Function1, per-order handlers are added with
 * initHandler and removed with clearHandler for the same orderId, and events come through
 * getEvent.
 */
package co.galnoro.core.sendbird;

import co.galnoro.core.observable.FwObservable;

import kotlin.jvm.functions.Function1;

public interface FwSendBird {
    FwSendBirdConnectionState getConnectionState();

    Function1 connect(String userId, String accessToken);

    void initHandler(String orderId);

    void clearHandler(String orderId);

    FwObservable getEvent();
}
