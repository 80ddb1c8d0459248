/*
 * Models a product-detail response as nested classes: the outer entity holds data, which holds one
 * product. Every property defaults to null, so decoding succeeds when a key is absent. Loosely
 * shaped fields such as socials and websites stay as raw JsonElement.
 */
package co.galnoro.core.data.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
class GetProductDetailEntity(
    val data: Data? = null,
) {
    /**
     * Data and the outer wrapper are plain classes, so equals compares references.
     */
    @Serializable
    class Data(
        val product: Product? = null,
    ) {
        /**
         * As a data class, Product compares by value and supports copy. Its lists accept JSON null
         * elements as well as a null list.
         */
        @Serializable
        data class Product(
            val id: String? = null,
            val slug: String? = null,
            val title: String? = null,
            val description: String? = null,
            val basePrice: Int? = null,
            val isInstantHire: Boolean? = null,
            val user: User? = null,
            val favorites: List<Favorite?>? = null,
            val badges: List<Badge?>? = null,
            val category: Category? = null,
            val subcategory: Subcategory? = null,
            val socials: List<JsonElement?>? = null,
            val detailDecor: DetailDecor? = null,
            val packages: List<PackageMygig?>? = null,
            val images: List<String?>? = null,
            val purchaseCount: Int? = null,
            val completionRate: Double? = null,
            val overallRating: OverallRating? = null,
            val isNewOnboard: Boolean? = null,
            val showPhoneNumber: Boolean? = null,
            val websites: List<JsonElement?>? = null,
            val workSteps: List<JsonElement?>? = null,
            val attributeValues: List<JsonElement?>? = null,
            val show: Boolean? = null,
            val status: Int? = null,
        )
    }
}
