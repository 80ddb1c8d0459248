/*
 * Submits an instant hire. execute copies the product, package, message content, coupon and
 * pay-as-company flag into a request body and sends it through OrderApi. It then wraps the
 * returned order id in a SubmitInstantHireUsecaseResult.
 */
package co.galnoro.core.domain.usecase

import co.galnoro.core.base.usecase.UseCase
import co.galnoro.core.data.model.SubmitInstantHireApiRequestBodyEntity
import co.galnoro.core.data.remote.OrderApi

class SubmitInstantHireUsecase(
    private val orderApi: OrderApi
) : UseCase<SubmitInstantHireUsecaseParams, SubmitInstantHireUsecaseResult>() {

    override suspend fun execute(params: SubmitInstantHireUsecaseParams): SubmitInstantHireUsecaseResult {
        // A null coupon is sent as an empty string, so the request body always carries a
        // couponCode value.
        val result = orderApi.submitInstantHire(
            SubmitInstantHireApiRequestBodyEntity(
                content = params.content,
                couponCode = params.couponCode ?: "",
                hasWHT = params.isPayAsCompany,
                productId = params.productId,
                packageId = params.packageId,
            )
        )

        // If the response has no orderId, error throws IllegalStateException("No Order Id")
        // instead of returning. Callers therefore get either a non-null id or an exception.
        return SubmitInstantHireUsecaseResult(
            orderId = result.orderId ?: error("No Order Id")
        )
    }
}
