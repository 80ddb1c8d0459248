/*
 * Shared payment fields: nullable nested lists of details and a numeric summary.
 */
package co.galnoro.core.data.model

interface PaymentDetailCommonEntity {
    val paymentDetails: List<List<GetPaymentDetailApiResponseEntity.PaymentDetail>>?

    val summary: Double?
}
