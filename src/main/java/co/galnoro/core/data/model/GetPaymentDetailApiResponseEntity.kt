/*
 * Decodes a payment-detail response into nullable models implementing PaymentDetailCommonEntity.
 */
package co.galnoro.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so absent keys decode without error.
 */
@Serializable
data class GetPaymentDetailApiResponseEntity(
    @SerialName("payment_details")
    override val paymentDetails: List<List<PaymentDetail>>? = null,
    override val summary: Double? = null
) : PaymentDetailCommonEntity {

    /**
     * One entry within a group of paymentDetails.
     */
    @Serializable
    data class PaymentDetail(
        val title: String? = null,
        private val key: String? = null,
        val amount: Double? = null,
        private val unit: String? = null
    )
}
