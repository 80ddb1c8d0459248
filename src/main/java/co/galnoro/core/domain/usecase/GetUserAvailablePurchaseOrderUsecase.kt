/*
 * Fetches an available purchase order for a product and quantity from the order API and maps it to
 * an OrderDetail.
 */
package co.galnoro.core.domain.usecase

import co.galnoro.core.base.usecase.UseCase
import co.galnoro.core.data.remote.OrderApi
import co.galnoro.core.domain.mapper.OrderDetailMapper
import co.galnoro.core.domain.model.OrderDetail

class GetUserAvailablePurchaseOrderUsecase internal constructor(
    private val orderApi: OrderApi,
    private val orderDetailMapper: OrderDetailMapper
) :
    UseCase<GetUserAvailablePurchaseOrderUsecaseParams, OrderDetail?>() {

    /**
     * When the response carries no order, the result is null and the mapper is never called.
     */
    override suspend fun execute(params: GetUserAvailablePurchaseOrderUsecaseParams) = orderApi
        .getUserAvailablePurchaseOrder(params.productId, params.quantity)
        .order?.let { orderDetailMapper.invoke(it) }
}
