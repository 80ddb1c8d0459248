package co.galnoro.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Wire envelope for a product detail response. "data" has no default, so a payload without it
 * fails decoding rather than giving null.
 */
@Serializable
data class GetProductDetailEntity(
    @SerialName("data")
    val data: Data
) {
    /**
     * "product" is required here, and a missing key throws instead of decoding to null.
     */
    @Serializable
    data class Data(
        @SerialName("product")
        val product: Product
    ) {
        /**
         * "id" is non-null with no default, so it must be present and non-null in the payload.
         */
        @Serializable
        data class Product(
            @SerialName("id")
            val id: String
        ) {
            // Seller profile attached to a product; every field is optional in the payload.
            @Serializable
            data class User(
                @SerialName("id")
                val id: String? = null,
                @SerialName("created_at")
                val createdAt: String? = null,
                @SerialName("last_online_at")
                val lastOnlineAt: String? = null,
                @SerialName("image")
                val image: String? = null,
                @SerialName("first_name")
                val firstName: String? = null,
                @SerialName("username")
                val username: String? = null,
                @SerialName("phone_number")
                val phoneNumber: String? = null,
                @SerialName("about_me")
                val aboutMe: String? = null,
                @SerialName("experiences")
                val experiences: List<Experience>? = null,
                @SerialName("stats")
                val stats: Stats? = null,
            )

            /**
             * Months and years are kept as given, with no range or ordering check. An absent end
             * date decodes to null.
             */
            @Serializable
            data class Experience(
                @SerialName("company")
                val company: String? = null,
                @SerialName("start_month")
                val startMonth: Int? = null,
                @SerialName("start_year")
                val startYear: Int? = null,
                @SerialName("end_month")
                val endMonth: Int? = null,
                @SerialName("end_year")
                val endYear: Int? = null,
                @SerialName("description")
                val description: String? = null,
            )

            /**
             * Counts are Int, so a JSON number outside Int range fails decoding rather than being
             * clipped.
             */
            @Serializable
            data class Stats(
                @SerialName("review_count")
                val reviewCount: Int? = null,
                @SerialName("wishlist_count")
                val wishlistCount: Int? = null,
                @SerialName("month_earnings")
                val monthEarnings: Int? = null,
            )
        }
    }
}
