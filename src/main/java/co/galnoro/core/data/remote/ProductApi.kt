/*
 * Declares the remote calls for a product's detail, its badges and its payment details before an
 * order is created.
 */
package co.galnoro.core.data.remote

import co.galnoro.core.data.model.GetPaymentDetailApiResponseEntity
import co.galnoro.core.data.model.GetProductBadgesEntity
import co.galnoro.core.data.model.GetProductDetailEntity

interface ProductApi {
    /**
     * The paging, position, filter and source arguments default to null, so callers can leave them out.
     */
    suspend fun getProductDetail(
        productId: String,
        isSlug: Boolean,
        referenceId: String,
        page: Int? = null,
        position: Int? = null,
        filterUsed: Boolean? = null,
        source: String? = null,
    ): GetProductDetailEntity

    /**
     * The result depends on three inputs: the product id, the slug flag and the reference id.
     */
    suspend fun getProductBadges(
        productId: String,
        isSlug: Boolean,
        referenceId: String,
    ): GetProductBadgesEntity

    suspend fun getPaymentDetailBeforeCreateOrder(
        productId: String,
        packageId: String,
        isWht: Boolean,
        couponCode: String?,
    ): GetPaymentDetailApiResponseEntity
}
