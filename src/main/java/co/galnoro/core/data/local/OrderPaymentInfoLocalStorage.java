package co.galnoro.core.data.local;

public interface OrderPaymentInfoLocalStorage {
    /**
     * Clears every stored order payment entry at once.
     */
    void removeAllOrders();
}
