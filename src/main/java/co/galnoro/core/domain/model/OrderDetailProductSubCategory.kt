/*
 * Holds a product subcategory's id, slug, name and mininumPrice, defaulting to empty strings and
 * 0.0.
 */
package co.galnoro.core.domain.model

data class OrderDetailProductSubCategory(
    val id: String = "",
    val slug: String = "",
    val name: String = "",
    val mininumPrice: Double = 0.0
)
