package co.galnoro.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class GetProductDetailEntity {
    @Serializable
    class Data {
        @Serializable
        class Product {
            /**
             * Each default lets decoding succeed when the key is absent, so a missing value reads
             * as "" rather than null and cannot be told apart from an empty one.
             */
            val id: String = ""
            val slug: String = ""
            val description: String = ""
            val subcategory: Subcategory? = null

            @Serializable
            data class Subcategory(
                val id: String? = null,
                val slug: String? = null
            )

            @Serializable
            data class Social(
                val id: String? = null,
                val description: String? = null,
                val followers: Int? = null,
                val link: String? = null,
                @SerialName("product_id")
                val productId: String? = null,
                @SerialName("reference_id")
                val referenceId: String? = null,
                @SerialName("social_name")
                val socialName: String? = null,
                @SerialName("user_id")
                val userId: String? = null,
                val username: String? = null
            )

            @Serializable
            class User {
                val id: String = ""
                /**
                 * Without SerialName these decode only from camelCase keys such as "createdAt".
                 */
                val createdAt: String = ""
                val lastOnlineAt: String = ""
                val image: String = ""
                val firstName: String = ""
                val username: String = ""
                val phoneNumber: String = ""
                val aboutMe: String = ""
                val experiences: MutableList<Experience>? = null
                val stats: Stats? = null
            }
        }
    }
}
