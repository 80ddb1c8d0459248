/*
 * Holds order, product, category, buyer and seller identifiers for a quotation-creation tracking
 * event; every field defaults to empty or false, so it builds without arguments.
 */
package co.galnoro.core.store.quotation

data class CreateQuotationTrackingEventFields(
        val orderId: String = "",
        val productId: String = "",
        val subcategoryId: String = "",
        val productTitle: String = "",
        val categorySlug: String = "",
        val subcategorySlug: String = "",
        val badges: List<Any> = emptyList<Any>(),
        val buyerId: String = "",
        val sellerId: String = "",
        val isInstantHire: Boolean = false
)
