/*
 * Decodes a JSON user profile response with kotlinx.serialization into nested data classes, with
 * the profile wrapped first in data and then in user. Nearly every property defaults to null, so
 * an absent key or object decodes to null rather than failing, and callers must null-check each
 * level.
 */
package co.galnoro.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetUserProfileGatewayApiResponseEntity(
    val data: Data? = null
) {
    @Serializable
    data class Data(
        val user: User? = null
    ) {
        /**
         * Keys without SerialName are matched by the property name as written, so firstName and
         * lastName expect camelCase keys, while most others are snake_case.
         */
        @Serializable
        data class User(
            val id: String? = null,
            val username: String? = null,
            @SerialName("banned_at") val bannedAt: String? = null,
            @SerialName("created_at") val createdAt: String? = null,
            @SerialName("account_status_note") val accountStatusNote: String? = null,
            @SerialName("has_password") val hasPassword: Boolean? = null,
            @SerialName("display_name") val displayName: String? = null,
            val firstName: String? = null,
            val lastName: String? = null,
            val wallet: Double? = null,
            val email: String? = null,
            @SerialName("phone_number") val phoneNumber: String? = null,
            val image: String? = null,
            @SerialName("is_selling") val isSelling: Boolean? = null,
            @SerialName("email_verified") val emailVerified: Boolean? = null,
            @SerialName("phone_number_verified") val phoneNumberVerified: Boolean? = null,
            @SerialName("seller_verification_status") val sellerVerificationStatus: Int? = null,
            @SerialName("favorite_products") val favoriteProducts: List<FavoriteProducts>? = null,
            @SerialName("user_locale_setting") val localeSetting: LocaleSetting? = null,
            @SerialName("total_orders") val totalOrders: Int? = null,
        ) {
            @Serializable
            data class FavoriteProducts(
                @SerialName("product_id") val productId: String? = null,
                @SerialName("user_id") val userId: String? = null
            )

            /**
             * Unlike the rest, locale and code are non-null with no default, so a present
             * user_locale_setting object missing either key makes decoding of the whole response
             * fail.
             */
            @Serializable
            data class LocaleSetting(
                val locale: Locale
            ) {
                @Serializable
                data class Locale(
                    val code: String
                )
            }
        }
    }
}
