package co.galnoro.core.observable;

public interface FwSubscription {
    /**
     * Detaches the listener from the subscribe call that returned this subscription.
     */
    void unsubscribe();
}
