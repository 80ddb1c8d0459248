/*
 * Defines a suspend use case on the UseCase base that takes
 * RequestChangePaymentMethodUsecaseParams and returns Unit, keeping an OrderApi as its only
 * dependency for order requests.
 */
package co.galnoro.core.domain.usecase

import co.galnoro.core.base.usecase.UseCase
import co.galnoro.core.data.model.RevertPaymentTypeResponseBodyEntity
import co.galnoro.core.data.remote.OrderApi

class RequestChangePaymentMethodUsecase(private val orderApi: OrderApi) : UseCase<RequestChangePaymentMethodUsecaseParams, Unit>() {

  override suspend fun execute(params: RequestChangePaymentMethodUsecaseParams) {
    val response: RevertPaymentTypeResponseBodyEntity = TODO()
    return
  }
}
