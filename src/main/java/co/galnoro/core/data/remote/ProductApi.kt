/*
 * Declares the remote calls for a product's detail, its badges and its payment details before an
 * order is created. All are suspend functions declared with no return type, so they return Unit.
 */
package co.galnoro.core.data.remote

interface ProductApi {
    /**
     * The paging, favorite and sort arguments default to null, so callers can leave them out.
     */
    suspend fun getProductDetail(
        productId: String,
        includeHidden: Boolean,
        source: String,
        page: Int? = null,
        pageSize: Int? = null,
        isFavorite: Boolean? = null,
        sortOrder: String? = null,
    )

    suspend fun getProductBadges(
        productId: String,
        includeHidden: Boolean,
        source: String,
    )

    suspend fun getPaymentDetailBeforeCreateOrder(
        productId: String,
        variantId: String,
        isCod: Boolean,
        couponCode: String,
    )
}
