/*
 * Accepts an order by sending an ACCEPTED action; the request matches the one
 * AcceptFinalDeliverablesUsecase sends.
 */
package co.galnoro.core.domain.usecase

import co.galnoro.core.base.usecase.UseCase
import co.galnoro.core.data.model.OrderInquiryActionRequestBodyEntity
import co.galnoro.core.data.remote.OrderApi

class AcceptOrderUsecase(private val orderApi: OrderApi) : UseCase<AcceptOrderUsecaseParams, Unit>() {
    override suspend fun execute(params: AcceptOrderUsecaseParams) {
        // Only orderId varies; the action body is fixed.
        orderApi.acceptOrderOrFinalDeliverablesSubmission(orderId = params.orderId, actionRequestBodyEntity = OrderInquiryActionRequestBodyEntity(action = "ACCEPTED"))
    }
}
