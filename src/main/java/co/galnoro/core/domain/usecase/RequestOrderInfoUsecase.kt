/*
 * Defines a use case that sends an order inquiry action through OrderApi, taking
 * RequestOrderInfoUsecaseParams and returning Unit to callers.
 */
package co.galnoro.core.domain.usecase

import co.galnoro.core.base.usecase.UseCase
import co.galnoro.core.data.model.OrderInquiryActionRequestBodyEntity
import co.galnoro.core.data.remote.OrderApi

class RequestOrderInfoUsecase(private val orderApi: OrderApi) :
    UseCase<RequestOrderInfoUsecaseParams, Unit>() {

  override suspend fun execute(params: RequestOrderInfoUsecaseParams) {
    // The action is fixed to the literal INFO_REQUIRED, so params never choose the inquiry kind.
    val requestBody: OrderInquiryActionRequestBodyEntity =
      OrderInquiryActionRequestBodyEntity("INFO_REQUIRED")

    TODO()
    return
  }
}
