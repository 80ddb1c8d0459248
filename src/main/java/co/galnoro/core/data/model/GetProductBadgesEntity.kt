/*
 * Nested kotlinx.serialization model of a product badge payload; callers must null-check each
 * level.
 */
package co.galnoro.core.data.model

import kotlinx.serialization.Serializable

@Serializable
data class GetProductBadgesEntity(
    val data: Data? = null
) {
    @Serializable
    data class Data(
        val product: Product? = null
    ) {
        @Serializable
        data class Product(val badges: List<String>? = null)
    }
}
