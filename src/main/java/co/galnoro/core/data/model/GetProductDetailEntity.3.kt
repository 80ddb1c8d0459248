package co.galnoro.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * message and data have no defaults, so each key must be present even when null.
 */
@Serializable
data class GetProductDetailEntity(
    val message: String?,
    val data: Data?
) {
    @Serializable
    data class Data(
        val product: Product?
    ) {
        /**
         * id, slug and title are non-null with no defaults, so decoding fails if any is missing or
         * null.
         */
        @Serializable
        data class Product(
            val id: String,
            val slug: String,
            val title: String
        ) {
            /**
             * Every field defaults to null, so absent keys decode without error; attribute_slug
             * keeps its JSON name unmapped.
             */
            @Serializable
            data class AttributeValue(
                val id: String? = null,
                val name: String? = null,
                val slug: String? = null,
                val attribute_slug: String? = null,
                @SerialName("sort_order")
                val sortOrder: Int? = null,
                @SerialName("is_contained")
                val isContained: Boolean? = null
            )
            @Serializable
            data class Badge(
                val title: String? = null,
                val tooltip: String? = null,
                @SerialName("text_color")
                val textColor: String? = null,
                @SerialName("bg_color")
                val bgColor: String? = null
            )


        }
    }
}
