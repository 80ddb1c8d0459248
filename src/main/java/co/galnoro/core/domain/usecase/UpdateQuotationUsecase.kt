/*
 * Sends a change to an order's quotation options straight to the order API, passing the order id,
 * operation and option ids as given and returning nothing.
 */
package co.galnoro.core.domain.usecase

import co.galnoro.core.base.usecase.UseCase
import co.galnoro.core.data.remote.OrderApi

class UpdateQuotationUsecase(private val orderApi: OrderApi) : UseCase<UpdateQuotationUsecaseParams, Unit>() {
    override suspend fun execute(params: UpdateQuotationUsecaseParams) {
        orderApi.updateQuotationOptions(
            orderId = params.orderId,
            operation = params.operation,
            optionIds = params.optionIds
        )
    }
}
