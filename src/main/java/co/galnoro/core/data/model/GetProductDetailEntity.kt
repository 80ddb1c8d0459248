package co.galnoro.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so an absent key decodes as null instead of failing the whole
 * parse.
 */
@Serializable
data class GetProductDetailEntity(
    @SerialName("data") val data: Data? = null
) {

    @Serializable
    data class Data(
        @SerialName("product") val product: Product? = null
    ) {

        /**
         * A plain class, not a data class: instances compare by identity and have no copy.
         * Unannotated properties use their Kotlin names as JSON keys, so renaming one changes the
         * key read.
         */
        @Serializable
        class Product(
            val id: String? = null,
            val slug: String? = null,
            val title: String? = null,
            val description: String? = null,
            val basePrice: Int? = null,
            val isInstantHire: Boolean? = null,
            val user: User? = null,
            val favorites: List<Favorite>? = null,
            val badges: List<String>? = null,
            val category: Category? = null,
            val subcategory: Subcategory? = null,
            val socials: List<Social>? = null,
            val detailDecor: DetailDecor? = null,
            val packages: List<Package>? = null,
            val images: List<Image>? = null,
            val purchaseCount: Int? = null,
            val completionRate: Double? = null,
            val overallRating: OverallRating? = null,
            val isNewOnboard: Boolean? = null,
            val showPhoneNumber: Boolean? = null,
            val websites: List<Website>? = null,
            val workSteps: List<WorkStep>? = null,
            val attributeValues: List<AttributeValue>? = null,
            val show: Boolean? = null,
            val status: Int? = null
        )
    }
}
