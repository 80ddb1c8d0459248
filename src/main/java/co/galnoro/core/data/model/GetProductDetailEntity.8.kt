package co.galnoro.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so a missing key decodes to null instead of
 * throwing.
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
            val description: String? = null
        ) {
            @Serializable
            data class Package(
                val id: String? = null,
                val description: String? = null,
                val sortOrder: Int? = null
            ) {

                @Serializable
                data class AttributeValue(
                    val id: String? = null,
                    val name: String? = null,
                    val description: String? = null,
                    @SerialName("sort_order")
                    val sortOrder: Int? = null,
                    @SerialName("is_contained")
                    val isContained: Boolean? = null
                )

                @Serializable
                data class SystemAttribute(
                    val id: String? = null,
                    val name: String? = null,
                    val description: String? = null,
                    val unit: String? = null,
                    val value: String? = null
                )

            }

        }

    }
}
