/*
 * Asks the order API for the barcode of params.orderId; execute returns Unit, so callers see only
 * completion or an exception.
 */
package co.galnoro.core.domain.usecase

import co.galnoro.core.base.usecase.UseCase
import co.galnoro.core.data.remote.OrderApi

class GetOrderBarcodeUsecase(
    private val orderApi: OrderApi
) : UseCase<GetOrderBarcodeUsecaseParams, Unit>() {
    override suspend fun execute(params: GetOrderBarcodeUsecaseParams) {
        orderApi.getOrderBarcode(params.orderId)
    }
}
