/*
 * Holds a product category's id, slug and name, each defaulting to empty.
 */
package co.galnoro.core.domain.model

data class OrderDetailProductCategory(
    val id: String = "",
    val slug: String = "",
    val name: String = ""
)
