/*
 * Models the JSON body listing product usages with kotlinx.serialization; every property is
 * nullable and defaults to null, so a missing key decodes as null.
 */
package co.galnoro.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetBuyerReviewProductUsageApiResponseEntity(
    @SerialName("product_usages")
    val productUsages: List<ProductUsage>? = null
){
    /**
     * Timestamps stay raw strings, with no date parsing here.
     */
    @Serializable
    data class ProductUsage(
        @SerialName("created_at")
        val createdAt: String? = null,
        val group: String? = null,
        val icon: String? = null,
        @SerialName("icon_url")
        val iconUrl: String? = null,
        val id: String? = null,
        val name: String? = null,
        @SerialName("updated_at")
        val updatedAt: String? = null
    )
}
