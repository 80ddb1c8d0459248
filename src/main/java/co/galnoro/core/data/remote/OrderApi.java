/*
 * Declares order calls as Kotlin suspend functions seen from Java. Each takes a Continuation last
 * and returns Object, which is either the result or a suspension marker, with the value delivered
 * later through the continuation.
 */
package co.galnoro.core.data.remote;

import co.galnoro.core.data.model.SubmitInstantHireApiRequestBodyEntity;

import kotlin.coroutines.Continuation;

public interface OrderApi {
    Object getOrderDetail(String orderId, Continuation continuation);

    Object getAvailablePaymentMethods(Continuation continuation);

    Object validateInvoice(String invoiceId, boolean isFirstInvoice, String ccToken, Continuation continuation);

    Object searchLocalServedOrder(String query, String lang, Continuation continuation);

    Object submitInstantHire(SubmitInstantHireApiRequestBodyEntity requestBody, Continuation continuation);
}
