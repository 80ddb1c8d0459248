package co.galnoro.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a payload missing any key still decodes, leaving that field
 * null.
 */
@Serializable
data class GetProductDetailEntity(
    val data: Data? = null
){
    @Serializable
    data class Data(
        val category: Product.Category? = null
    ) {
        @Serializable
        data class Product(
            val id: String? = null,
            val slug: String? = null,
            val badges: List<Badge>? = null,
            val category: Category? = null,
            @SerialName("detail_decor")
            val detailDecor: DetailDecor? = null,
        ) {
            @Serializable
            data class Category(
                val id: String? = null,
                val slug: String? = null
            )

            @Serializable
            data class DetailDecor(
                val badges: List<DetailDecorBadges>? = null
            )

            @Serializable
            data class DetailDecorBadges(
                val name: String? = null,
                val main: Badge? = null,
                val sub: Badge? = null,
                @SerialName("badge_image")
                val badgeImage: String? = null,
                val tooltip: String? = null
            )
        }
    }
}
