/*
 * Decodes the product-detail response into a tree of nullable serializable types. The root wraps
 * data, which wraps product, so callers reach values through chains such as data?.product?.title,
 * and a null at any level ends the chain. Product groups its nested value types for the seller,
 * packages, media, ratings, social links, websites and decoration badges. Each is its own
 * @Serializable class, where @SerialName maps snake_case keys to camelCase properties. There are
 * no methods or shared state. Decoding fails where a value's shape cannot fit its declared type,
 * such as a string given for a number.
 */
package co.galnoro.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so an absent key decodes as null instead of failing the whole
 * parse. The fields follow the product query that ProductApiImpl sends (productFieldQuery), with
 * the snake_case keys of the response.
 */
@Serializable
data class GetProductDetailEntity(
    @SerialName("data") val data: Data? = null
) {

    /**
     * Middle layer between the root and product: a response with "data" but no "product" key gives
     * product = null, so callers see a null at one level or another either way.
     */
    @Serializable
    data class Data(
        @SerialName("product") val product: Product? = null
    ) {

        /**
         * A plain class, not a data class: instances compare by identity and have no copy.
         */
        @Serializable
        class Product(
            val id: String? = null,
            val slug: String? = null,
            val title: String? = null,
            val description: String? = null,
            @SerialName("base_price") val basePrice: Double? = null,
            @SerialName("is_instant_hire") val isInstantHire: Boolean? = null,
            val user: User? = null,
            val favorites: List<Favorite>? = null,
            val badges: List<String>? = null,
            val category: Category? = null,
            val subcategory: Subcategory? = null,
            val socials: List<Social>? = null,
            @SerialName("detail_decor") val detailDecor: DetailDecor? = null,
            val packages: List<Package>? = null,
            val images: List<Image>? = null,
            @SerialName("purchase_count") val purchaseCount: Int? = null,
            @SerialName("completion_rate") val completionRate: Double? = null,
            @SerialName("overall_rating") val overallRating: OverallRating? = null,
            @SerialName("is_new_onboard") val isNewOnboard: Boolean? = null,
            @SerialName("show_phone_number") val showPhoneNumber: Boolean? = null,
            val websites: List<Website>? = null,
            @SerialName("work_steps") val workSteps: List<WorkStep>? = null,
            @SerialName("attribute_values") val attributeValues: List<AttributeValue>? = null,
            val show: Boolean? = null,
            val status: Int? = null
        ) {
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
            /**
             * Within this model it appears only as the main and sub parts of DetailDecorBadges.
             * Product.badges is a list of plain strings and never decodes into this type. The
             * colours stay raw strings and are not parsed here.
             */
            @Serializable
            data class Badge(
                val title: String? = null,
                val tooltip: String? = null,
                @SerialName("text_color")
                val textColor: String? = null,
                @SerialName("bg_color")
                val bgColor: String? = null
            )

            /**
             * Category and Subcategory have the same two fields but remain distinct types, so one
             * cannot be passed where the other is expected.
             */
            @Serializable
            data class Category(
                val id: String? = null,
                val slug: String? = null
            )

            /**
             * An object without a badges key gives badges = null, while [] gives an empty list, so
             * a reader checking for no badges has to handle both.
             */
            @Serializable
            data class DetailDecor(
                val badges: List<DetailDecorBadges>? = null
            )

            /**
             * Either the main or the sub Badge can be absent on its own; badgeImage is kept as a
             * plain string.
             */
            @Serializable
            data class DetailDecorBadges(
                val name: String? = null,
                val main: Badge? = null,
                val sub: Badge? = null,
                @SerialName("badge_image")
                val badgeImage: String? = null,
                val tooltip: String? = null
            )

            /**
             * type, source and videoId are free strings, so the kind of media an entry is must be
             * decided by the code that reads them. When is_cover_photo is absent, isCoverPhoto is
             * null rather than false.
             */
            @Serializable
            data class Image(
                @SerialName("id") val id: String? = null,
                @SerialName("image_medium") val imageMedium: String? = null,
                @SerialName("image_thumbnail") val imageThumbnail: String? = null,
                @SerialName("is_cover_photo") val isCoverPhoto: Boolean? = null,
                @SerialName("source") val source: String? = null,
                @SerialName("type") val type: String? = null,
                @SerialName("video_id") val videoId: String? = null
            )

            /**
             * The key overall_rating appears twice: at product level it names this object, and
             * inside it names a Double. The rating fields are Double, so an integer JSON value
             * such as 4 decodes as 4.0, while count must be a whole number.
             */
            @Serializable
            data class OverallRating (
                @SerialName("average_responsiveness_rating") val averageResponsivenessRating: Double? = null,
                @SerialName("average_service_rating") val averageServiceRating: Double? = null,
                @SerialName("average_skill_rating") val averageSkillRating: Double? = null,
                @SerialName("average_worth_rating") val averageWorthRating: Double? = null,
                val count: Int? = null,
                @SerialName("overall_rating") val overallRating: Double? = null
            )

            /**
             * Carries only two id strings; finding an entry for a given userId means scanning the
             * favorites list.
             */
            @Serializable
            data class Favorite(
                @SerialName("id") val id: String? = null,
                @SerialName("user_id") val userId: String? = null
            )

            /**
             * Keeps the ids in productAttributeValueIds next to the full attributeValues objects,
             * and nothing here keeps the two in step. attributeValues allows null elements, so
             * [null, {...}] decodes to a two-item list whose first item is null. deliveryTime and
             * sortOrder are Int, so a value such as 2.5 fails the decode.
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
            ) {

                // Package-level variant that has description but no slug or attribute_slug. It is
                // a different type from Product.AttributeValue, so a value of one cannot be
                // assigned to the other.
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

                // Both value and unit are strings, so turning value into a number is left to the
                // reader.
                @Serializable
                data class SystemAttribute(
                    val id: String? = null,
                    val name: String? = null,
                    val description: String? = null,
                    val unit: String? = null,
                    val value: String? = null
                )

            }

            /**
             * Decoded from the subcategory key, with the same shape as Category.
             */
            @Serializable
            data class Subcategory(
                val id: String? = null,
                val slug: String? = null
            )

            /**
             * followers is Int, so a count above Int.MAX_VALUE or a non-integer number fails the
             * decode of the whole response.
             */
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
                @SerialName("experiences")
                val experiences: List<Experience>? = null,
                @SerialName("stats")
                val stats: Stats? = null,
            ) {

                /**
                 * data holds the entry's text and type its kind, both as plain strings that are
                 * not checked against any fixed set here.
                 */
                @Serializable
                data class Experience(
                    val data: String? = null,
                    val type: String? = null,
                    @SerialName("icon_url")
                    val iconUrl: String? = null
                )

                /**
                 * Every metric is an optional Double, so a missing key and an explicit null both
                 * decode to null and cannot be told apart afterwards.
                 */
                @Serializable
                data class Stats(
                    val id: String? = null,
                    @SerialName("conversion_rate")
                    val conversionRate: Double? = null,

                    @SerialName("response_rate")
                    val responseRate: Double? = null,

                    @SerialName("response_time")
                    val responseTime: Double? = null,
                )
            }

            /**
             * Shares followers and productId with Social but adds name and sortOrder. sortOrder is
             * kept as decoded, and the list is not reordered by it here.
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
