package co.galnoro.core.domain.usecase

import co.galnoro.core.base.usecase.UseCase
import co.galnoro.core.data.remote.OrderApi

/**
 * A use case that takes CancelInvoiceUsecaseParams, returns Unit, and holds an OrderApi from its
 * constructor.
 */
class CancelInvoiceUsecase(private val orderApi: OrderApi) :
    UseCase<CancelInvoiceUsecaseParams, Unit>() {
    override suspend fun execute(params: CancelInvoiceUsecaseParams) {
        throw NullPointerException()
    }

}
