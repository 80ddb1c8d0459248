/*
 * Starts payment for an order. The order id goes to OrderApi.purchase, and only the response's
 * authorizeUri is passed back to the caller.
 */
package co.galnoro.core.domain.usecase

import co.galnoro.core.base.usecase.UseCase
import co.galnoro.core.data.model.PurchaseResponseBodyEntity
import co.galnoro.core.data.remote.OrderApi

class PurchaseUsecase(
    private val orderApi: OrderApi
) : UseCase<PurchaseUsecaseParams, PurchaseUsecaseResult>() {

    override suspend fun execute(params: PurchaseUsecaseParams): PurchaseUsecaseResult {
        val response: PurchaseResponseBodyEntity = orderApi.purchase(params.orderId)
        return PurchaseUsecaseResult(response.authorizeUri)
    }
}
