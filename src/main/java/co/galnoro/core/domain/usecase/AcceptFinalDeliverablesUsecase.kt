/*
 * Accepts an order's final deliverables by posting an ACCEPTED action to the same endpoint that
 * order acceptance uses.
 */
package co.galnoro.core.domain.usecase

import co.galnoro.core.base.usecase.UseCase
import co.galnoro.core.data.model.OrderInquiryActionRequestBodyEntity
import co.galnoro.core.data.remote.OrderApi

class AcceptFinalDeliverablesUsecase(
private val orderApi: OrderApi,
) : UseCase<AcceptFinalDeliverablesUsecaseParams, Unit>() {
    /**
     * execute does not catch errors from the API call, so they reach the caller.
     */
    override suspend fun execute(params: AcceptFinalDeliverablesUsecaseParams) {
        orderApi.acceptOrderOrFinalDeliverablesSubmission(orderId = params.orderId, actionRequestBodyEntity = OrderInquiryActionRequestBodyEntity(action = "ACCEPTED"))
    }
}
