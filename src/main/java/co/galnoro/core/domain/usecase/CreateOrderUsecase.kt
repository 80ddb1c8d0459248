/*
 * Opens an inquiry for a service post and tier, then fetches the order that inquiry produced and
 * returns its id.
 */
package co.galnoro.core.domain.usecase

import co.galnoro.core.base.usecase.UseCase
import co.galnoro.core.data.model.CreateInquiryRequestBodyEntity
import co.galnoro.core.data.remote.InquiryApi
import co.galnoro.core.data.remote.OrderApi

internal class CreateOrderUsecase constructor(
    private val inquiryApi: InquiryApi,
    private val orderApi: OrderApi
) : UseCase<CreateOrderUsecaseParams, CreateOrderResult>() {

    override suspend fun execute(params: CreateOrderUsecaseParams): CreateOrderResult {

        // Typed ids, tier and attachment paths are unwrapped to raw values.
        val inquiryApiResponseEntity = inquiryApi.createInquiry(
            CreateInquiryRequestBodyEntity(
                userId = params.userId.value,
                servicePostId = params.servicePostId.value,
                tier = params.tier.rawValue,
                title = params.title,
                detail = params.detail,
                privateAttachmentPaths = params.privateAttachmentPaths.map { it.rawValue },
                publicAttachmentPaths = params.publicAttachmentPaths.map { it.rawValue },
            )
        )

        // Throws NullPointerException if the inquiry response has no orderId.
        val orderId = inquiryApiResponseEntity.orderId!!

        // The fetched order is discarded; if this call throws, no result is returned.
        orderApi.getOrder(orderId)

        return CreateOrderResult(orderId)
    }
}
