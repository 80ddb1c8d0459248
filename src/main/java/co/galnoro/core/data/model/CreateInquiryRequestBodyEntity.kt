/*
 * Defines a kotlinx.serialization request body whose snake_case JSON keys are mapped through
 * SerialName, with nullable source and affiliate_rid and a nested metrics object.
 */
package co.galnoro.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateInquiryRequestBodyEntity(
    val content: String,
    @SerialName("product_id")
    val productId: String,
    @SerialName("user_id")
    val userId: String,
    val source: String?,
    @SerialName("inquiry_wht")
    val inquiryWht: Boolean,
    val metrics: Metrics,
    @SerialName("affiliate_rid")
    val affiliateRid: String?,
) {
    /**
     * These properties have no SerialName, so their JSON keys stay camelCase, such as filterUsed
     * and referrerUrl.
     */
    @Serializable
    data class Metrics(
        val badges: List<String>,
        val filterUsed: Boolean,
        val referrerUrl: String,
    )
}
