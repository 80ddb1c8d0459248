/*
 * Rejects an order by passing its id to OrderApi.rejectOrder; nothing is returned, and exceptions
 * are not caught here.
 */
package co.galnoro.core.domain.usecase

import co.galnoro.core.base.usecase.UseCase
import co.galnoro.core.data.remote.OrderApi

class RejectOrderUsecase(
    private val orderApi: OrderApi
) : UseCase<RejectOrderUsecaseParams, Unit>() {

    override suspend fun execute(params: RejectOrderUsecaseParams) {
        orderApi.rejectOrder(params.orderId)
    }
}
