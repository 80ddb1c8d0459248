/*
 * Wraps a dispute request on an order as a UseCase that takes RequestDisputeUsecaseParams and
 * returns Unit, with OrderApi as its only dependency.
 */
package co.galnoro.core.domain.usecase

import co.galnoro.core.base.usecase.UseCase
import co.galnoro.core.data.model.RequestDisputeResponseBodyEntity
import co.galnoro.core.data.remote.OrderApi

/**
 * To be truthful, response body of dispute request doesn't matter
 * so this use case is actually just a function that returns nothing
 * */
class RequestDisputeUsecase(private val orderApi: OrderApi) : UseCase<RequestDisputeUsecaseParams, Unit>() {

  /**
   * Because the result is Unit, a caller learns only whether this suspend call returned or threw.
   */
  override suspend fun execute(params: RequestDisputeUsecaseParams) {
    val responseBodyEntity: RequestDisputeResponseBodyEntity = TODO()
    return
  }
}
