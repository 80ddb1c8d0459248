/*
 * Models one payment detail entry for kotlinx.serialization; every field is nullable and defaults
 * to null, so missing keys still decode.
 */
package co.galnoro.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit serial name replaces the default name derived from this class's package.
 */
@Serializable
@SerialName("co.galnoro.core.data.model.GetPaymentDetailApiResponseEntity.PaymentDetail")
data class PaymentDetail(
    val title: String? = null,
    val key: String? = null,
    val amount: Double? = null,
    val unit: String? = null,
)
