package co.galnoro.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class GetProductDetailEntity {
    @Serializable
    class Data {
        /**
         * A product payload without "id" still decodes, with id as null.
         */
        @Serializable
        class Product(
            @SerialName("id")
            val id: String? = null
        ) {
            /**
             * Every field defaults to null, so a website entry with any key absent still decodes,
             * and the missing values read as null.
             */
            @Serializable
            data class Website(
                @SerialName("id")
                val id: String? = null,
                @SerialName("name")
                val name: String? = null,
                @SerialName("link")
                val link: String? = null,
                @SerialName("product_id")
                val productId: String? = null,
                @SerialName("followers")
                val followers: Int? = null,
                @SerialName("sort_order")
                val sortOrder: Int? = null
            )

            // "description" is required in the payload, though its value may be null
            @Serializable
            data class WorkStep(
                @SerialName("description")
                val desc: String?
            )
        }
    }
}
