/*
 * Loads an order's detail by id and replaces its product badges with freshly fetched ones. Mapping
 * must come first because the badge request uses the mapped product id; the result is a copied
 * OrderDetail with only product.badges changed.
 */
package co.galnoro.core.domain.usecase

import co.galnoro.core.AppConfigs
import co.galnoro.core.base.usecase.UseCase
import co.galnoro.core.data.preference.UserPreference
import co.galnoro.core.data.remote.OrderApi
import co.galnoro.core.data.remote.ProductApi
import co.galnoro.core.domain.mapper.OrderDetailMapper
import co.galnoro.core.domain.model.OrderDetail

class GetOrderDetailUsecase(
    private val orderApi: OrderApi,
    private val productApi: ProductApi,
    private val orderDetailMapper: OrderDetailMapper,
    private val userPreference: UserPreference,
    private val appConfigs: AppConfigs
) : UseCase<GetOrderDetailUsecaseParams, OrderDetail>() {
    override suspend fun execute(params: GetOrderDetailUsecaseParams): OrderDetail {
        val orderDetailEntity = when (params) {
            is GetOrderDetailUsecaseParams.OrderId -> orderApi.getOrderDetail(params.param)
        }
        var orderDetail = orderDetailMapper.invoke(orderDetailEntity)
        // Badges come from the product API with false and the stored uuid; a null at data, product
        // or badges gives an empty list.
        orderDetail = orderDetail.copy(
            product = orderDetail.product.copy(
                badges = productApi.getProductBadges(
                    orderDetail.product.id,
                    false,
                    userPreference.uuid
                ).data?.product?.badges ?: emptyList()
            )
        )
        return orderDetail
    }
}
