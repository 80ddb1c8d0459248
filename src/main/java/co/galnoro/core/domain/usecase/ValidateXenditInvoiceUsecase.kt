/*
 * Forwards a Xendit invoice's id, external id and status to the order API for validation; any null
 * parameter throws before the call.
 */
package co.galnoro.core.domain.usecase

import co.galnoro.core.base.usecase.UseCase
import co.galnoro.core.data.remote.OrderApi

class ValidateXenditInvoiceUsecase(private val orderApi: OrderApi) : UseCase<ValidateXenditInvoiceUsecaseParams, Unit>() {
    override suspend fun execute(params: ValidateXenditInvoiceUsecaseParams) {
        orderApi.validateXenditInvoice(
            params.id!!, params.external_id!!, ValidateXenditInvoiceRequest(params.status!!
            ))
    }
}
