package co.galnoro.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * data is required. errors stays raw JSON and is null when the key is absent.
 */
@Serializable
class GetProductDetailEntity(
    @SerialName("data") val data: Data,
    @SerialName("errors") val errors: JsonElement? = null
) {

    @Serializable
    class Data(
        @SerialName("product") val product: Product
    ) {

        /**
         * id, title, user and overall_rating have no default, so decoding fails if any is absent.
         * Missing categories or images become empty lists.
         */
        @Serializable
        class Product(
            @SerialName("categories") val categories: List<ProductCategory> = emptyList(),
            @SerialName("id") val id: String,
            @SerialName("images") val images: List<Image> = listOf(),
            @SerialName("title") val title: String,
            @SerialName("user") val user: User,
            @SerialName("overall_rating") val overallRating: OverallRating
        ) {
            /**
             * Every field is optional, so an image with any subset of keys still decodes.
             */
            @Serializable
            data class Image(
                @SerialName("image_medium") val imageMedium: String? = null,
                @SerialName("image_thumbnail") val imageThumbnail: String? = null,
                @SerialName("is_cover_photo") val isCoverPhoto: Boolean? = null,
                @SerialName("source") val source: String? = null,
                @SerialName("type") val type: String? = null,
                @SerialName("video_id") val videoId: String? = null
            )

            @Serializable
            class OverallRating(
                @SerialName("average_responsiveness_rating") val averageResponsivenessRating: Double? = null,
                @SerialName("average_service_rating") val averageServiceRating: Double? = null,
                @SerialName("average_skill_rating") val averageSkillRating: Double? = null,
                @SerialName("average_worth_rating") val averageWorthRating: Double? = null,
                @SerialName("count") val count: Int? = null,
                @SerialName("overall_rating") val overallRating: Double? = null,
                @SerialName("product_rating") val obsoletedProductRating: ObsoletedProductRating? = null
            ) {

                /**
                 * Hashes the same seven fields that equals compares. A field added to the
                 * constructor must go into both methods, or ratings differing only in that field
                 * would still compare equal.
                 */
                override fun hashCode(): Int {
                    var result = averageResponsivenessRating?.hashCode() ?: 0
                    result = 31 * result + (averageServiceRating?.hashCode() ?: 0)
                    result = 31 * result + (averageSkillRating?.hashCode() ?: 0)
                    result = 31 * result + (averageWorthRating?.hashCode() ?: 0)
                    // count is an Int?, so its own value feeds the hash, and null counts as 0.
                    result = 31 * result + (count ?: 0)
                    result = 31 * result + (overallRating?.hashCode() ?: 0)
                    result = 31 * result + (obsoletedProductRating?.hashCode() ?: 0)
                    return result
                }

                /**
                 * Two ratings are equal when every field matches. A null field only equals another
                 * null.
                 */
                override fun equals(other: Any?): Boolean {
                    if (this === other) return true
                    if (other !is OverallRating) return false

                    if (averageResponsivenessRating != other.averageResponsivenessRating) return false
                    if (averageServiceRating != other.averageServiceRating) return false
                    if (averageSkillRating != other.averageSkillRating) return false
                    if (averageWorthRating != other.averageWorthRating) return false
                    if (count != other.count) return false
                    if (overallRating != other.overallRating) return false
                    if (obsoletedProductRating != other.obsoletedProductRating) return false

                    return true
                }
            }

            @Serializable
            data class Favorite(
                @SerialName("id") val id: String? = null,
                @SerialName("user_id") val userId: String? = null
            )

            @Serializable
            data class UserStats(
                @SerialName("completed_orders_count") val completedOrdersCount: Long? = null,
                @SerialName("unique_client_count") val uniqueClientCount: Long? = null
            )
        }
    }
}
