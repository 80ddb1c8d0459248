package co.galnoro.core.data.model;

import java.util.List;

public interface PaymentDetailCommonEntity {
    List<?> getPaymentDetails();

    /**
     * Boxed Double, so the summary may be null.
     */
    Double getSummary();
}
