/*
 * Fetches an order summary by order reference and maps it to the domain model, using the
 * magic-login endpoint when a token is given.
 */
package co.galnoro.core.domain.usecase

import co.galnoro.core.base.usecase.UseCase
import co.galnoro.core.data.remote.OrderApi
import co.galnoro.core.domain.mapper.OrderSummaryMapper

class GetOrderSummaryUsecase(
    private val orderApi: OrderApi,
    private val mapper: OrderSummaryMapper
) : UseCase<GetOrderSummaryUsecaseParams, OrderSummary>() {

    override suspend fun execute(params: GetOrderSummaryUsecaseParams): OrderSummary {
        // A null token and an empty token both take the plain call.
        val entity = if (params.token.isNullOrEmpty()) {
            orderApi.getOrderSummary(params.orderRef)
        } else {
            orderApi.getOrderSummaryByMagicLogin(params.orderRef, params.token, null)
        }
        return mapper(entity)
    }
}
