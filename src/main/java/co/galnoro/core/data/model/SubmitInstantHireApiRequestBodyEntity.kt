package co.galnoro.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * data class for request instant hire API
 *
 * @param content is message from instant hire view
 * @param paymentType is type of payment
 * @param omiseToken is token id of user's credit card of type [String]. optional
 */
@Serializable
data class SubmitInstantHireApiRequestBodyEntity(
    @SerialName("content") val content: String,
    @SerialName("couponCode") val couponCode: String = "",
    @SerialName("hasWHT") val hasWHT: Boolean = false,
    @SerialName("omiseToken") val omiseToken: String = "",
    @SerialName("package_id") val packageId: String,
    @SerialName("paymentType") val paymentType: String = "invoice",
    @SerialName("product_id") val productId: String,
    @SerialName("source") val source: String = "instant",
)
