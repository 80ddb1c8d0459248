package co.galnoro.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable and defaults to null, so a missing key or an explicit JSON null decodes
 * to null instead of failing the whole response.
 */
@Serializable
data class GetProductDetailEntity(
    val data: Data? = null
) {

    @Serializable
    data class Data(
        val product: Product? = null
    ) {

        @Serializable
        data class Product(
            val id: String? = null,
            val title: String? = null,
            val description: String? = null,
            @SerialName("is_new_onboard") val isNewOnboard: Boolean? = null,
            @SerialName("attribute_values") val attributeValues: List<AttributeValue?>? = null,
            val show: Boolean? = null
        ) {

            /**
             * attribute_values accepts null entries, but product_attribute_value_ids and
             * system_attributes do not, so a null element in either list fails decoding.
             */
            @Serializable
            data class Package(
                val id: String? = null,
                @SerialName("product_id") val productId: String? = null,
                @SerialName("delivery_time") val deliveryTime: Int? = null,
                val description: String? = null,
                @SerialName("is_new_onboard") val isNewOnboard: Boolean? = null,
                val price: Double? = null,
                @SerialName("sort_order") val sortOrder: Int? = null,
                @SerialName("product_attribute_value_ids") val productAttributeValueIds: List<String>? = null,
                @SerialName("attribute_values") val attributeValues: List<AttributeValue?>? = null,
                @SerialName("system_attributes") val systemAttributes: List<SystemAttribute>? = null,
                val show: Boolean? = null,
                val title: String? = null
            )
        }
    }
}
