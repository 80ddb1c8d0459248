/*
 * Serializable record pairing an id with one of the payment methods listed below.
 */
package co.galnoro.core.data.local.model

import kotlinx.serialization.Serializable

@Serializable
data class OrderPaymentInfoDataEntity(
    val id: String,
    private val paymentMethod: PaymentMethod
) {
    /**
     * Constants serialize by name, so renaming one changes the stored data.
     */
    enum class PaymentMethod {
        CREDIT_CARD,
        QR_CODE,
        GALNORO_COIN,
        BANK_TRANSFER
    }
}
