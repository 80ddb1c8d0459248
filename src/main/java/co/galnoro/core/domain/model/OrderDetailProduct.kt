/*
 * Immutable product summary for an order detail, nesting cover photo, category and subcategory
 * values.
 */
package co.galnoro.core.domain.model

import co.galnoro.core.price.FwPrice

/**
 * Every field has a default, so OrderDetailProduct() yields blank strings, false flags, an empty
 * badge list and default nested objects.
 */
data class OrderDetailProduct(
    val id: String = "",
    val slug: String = "",
    val title: String = "",
    val basePrice: FwPrice = FwPrice(),
    val badges: List<String> = emptyList(),
    val isHot: Boolean = false,
    val isPro: Boolean = false,
    val coverPhoto: OrderDetailProductCoverPhoto = OrderDetailProductCoverPhoto(),
    val category: OrderDetailProductCategory = OrderDetailProductCategory(),
    val subcategory: OrderDetailProductSubCategory = OrderDetailProductSubCategory()
)
