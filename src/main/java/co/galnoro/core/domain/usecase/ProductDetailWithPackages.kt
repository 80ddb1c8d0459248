/*
 * Holds a product's identity, seller and category fields plus its package list; the seller display
 * name is private, so code outside this class cannot read it.
 */
package co.galnoro.core.domain.usecase

import co.galnoro.core.price.FwPrice

data class ProductDetailWithPackages(
    val productId: String,
    val productName: String,
    val sellerId: String,
    val sellerUsername: String,
    private val sellerDisplayName: String,
    val badges: List<Any>,
    val categorySlug: String,
    val subCategoryId: String,
    val subCategorySlug: String,
    val packages: List<Package>
) {
    data class Package(
        val id: String,
        val title: String,
        val description: String,
        val price: FwPrice
    )
}
