/*
 * Models, as kotlinx.serialization data classes, the JSON of a user profile: contact and
 * verification flags, balances, attached coupons and favorites, where each favorite may embed the
 * product it points at. The generated serializers nest, so UserProfileEntity's serializer calls
 * those of UserCoupon and Favorite, and Favorite's calls Product's. Every property is nullable
 * with a null default, which makes every key optional: an absent key decodes to null instead of
 * raising a missing-field error, and an empty JSON object decodes to an instance whose fields are
 * all null. The classes hold no logic or shared state.
 */
package co.galnoro.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserProfileEntity(
    val id: String? = null,
    val username: String? = null,
    val wallet: Double? = null,
    val email: String? = null,
    @SerialName("phone_number") val phoneNumber: String? = null,
    val image: String? = null,
    @SerialName("is_selling") val isSelling: Boolean? = null,
    @SerialName("email_verified") val emailVerified: Boolean? = null,
    @SerialName("phone_number_verified") val phoneNumberVerified: Boolean? = null,
    @SerialName("coupon_users") val couponUsers: List<UserCoupon>? = null,
    @SerialName("sold_order_count") val soldOrderCount: Int? = null,
    @SerialName("average_rating") val averageRating: Double? = null,
    val credit: Double? = null,
    @SerialName("favorite_count") val favoriteCount: Int? = null,
    val favorites: List<Favorite>? = null
) {
    /**
     * Each coupon attached to the user is kept as the server sends it: timestamps and expireDate
     * stay raw strings and discount is text, so any parsing or date comparison is left to the
     * caller.
     */
    @Serializable
    data class UserCoupon(
        @SerialName("applied_at") val appliedAt: String? = null,
        @SerialName("coupon_claim_code_id") val couponClaimCodeId: String? = null,
        @SerialName("coupon_code") val couponCode: String? = null,
        @SerialName("coupon_id") val couponId: String? = null,
        @SerialName("created_at") val createdAt: String? = null,
        val description: String? = null,
        val discount: String? = null,
        @SerialName("expire_date") val expireDate: String? = null,
        val id: String? = null,
        @SerialName("is_applied") val isApplied: Boolean? = null,
        @SerialName("updated_at") val updatedAt: String? = null,
        @SerialName("user_id") val userId: String? = null
    )

    /**
     * product and productId decode independently, so product can be null even when productId is
     * set.
     */
    @Serializable
    data class Favorite(
        @SerialName("created_at") val createdAt: String? = null,
        @SerialName("deleted_at") val deletedAt: String? = null,
        val id: String? = null,
        val product: Product? = null,
        @SerialName("product_id") val productId: String? = null,
        @SerialName("updated_at") val updatedAt: String? = null,
        @SerialName("user_id") val userId: String? = null
    ) {
        /**
         * A product listing nested inside a favorite: numeric fields such as status and views stay
         * plain Int values, and no mapping or validation is done here.
         */
        @Serializable
        data class Product(
            @SerialName("about_seller") val aboutSeller: String? = null,
            @SerialName("algolia_status") val algoliaStatus: Int? = null,
            @SerialName("auto_message") val autoMessage: String? = null,
            @SerialName("ban_days") val banDays: Int? = null,
            @SerialName("banned_at") val bannedAt: String? = null,
            @SerialName("base_delivery_time") val baseDeliveryTime: Int? = null,
            @SerialName("base_price") val basePrice: Int? = null,
            @SerialName("base_price_description") val basePriceDescription: String? = null,
            @SerialName("base_price_max") val basePriceMax: String? = null,
            val bio: String? = null,
            @SerialName("category_id") val categoryId: String? = null,
            @SerialName("created_at") val createdAt: String? = null,
            @SerialName("deleted_at") val deletedAt: String? = null,
            val description: String? = null,
            @SerialName("enable_auto_message") val enableAutoMessage: Boolean? = null,
            @SerialName("enable_auto_message_offline") val enableAutoMessageOffline: Boolean? = null,
            @SerialName("extra_description") val extraDescription: String? = null,
            val featured: Boolean? = null,
            @SerialName("fw_score") val fwScore: Double? = null,
            @SerialName("fw_score_1") val fwScore1: Double? = null,
            @SerialName("fw_score_2") val fwScore2: Double? = null,
            @SerialName("fw_score_3") val fwScore3: Double? = null,
            @SerialName("fw_score_4") val fwScore4: Double? = null,
            @SerialName("hide_at") val hideAt: String? = null,
            val id: String? = null,
            @SerialName("id_mongo") val idMongo: String? = null,
            @SerialName("is_hot") val isHot: Boolean? = null,
            @SerialName("is_new") val isNew: Boolean? = null,
            @SerialName("is_pro") val isPro: Boolean? = null,
            @SerialName("is_standard_verified") val isStandardVerified: Boolean? = null,
            @SerialName("ready_to_work_at") val readyToWorkAt: String? = null,
            @SerialName("revision_policy") val revisionPolicy: String? = null,
            val show: Boolean? = null,
            val slug: String? = null,
            val status: Int? = null,
            @SerialName("subcategory_id") val subcategoryId: String? = null,
            val syncable: Boolean? = null,
            val title: String? = null,
            @SerialName("updated_at") val updatedAt: String? = null,
            @SerialName("user_id") val userId: String? = null,
            val views: Int? = null
        )
    }
}
