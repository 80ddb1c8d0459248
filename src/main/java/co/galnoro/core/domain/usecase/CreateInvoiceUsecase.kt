/*
 * Sends the invoice parameters unchanged to the order API and turns the response into a
 * CreatedInvoice.
 */
package co.galnoro.core.domain.usecase

import co.galnoro.core.base.usecase.UseCase
import co.galnoro.core.data.model.CreateInvoiceRequestBodyEntity
import co.galnoro.core.data.remote.OrderApi

internal class CreateInvoiceUsecase constructor(
    private val orderApi: OrderApi
) : UseCase<CreateInvoiceUsecaseParams, CreatedInvoice>() {

    override suspend fun execute(params: CreateInvoiceUsecaseParams): CreatedInvoice {

        // Params map field for field into the request body.
        val inquiryApiResponseEntity = orderApi.createInvoice(
            CreateInvoiceRequestBodyEntity(

                additional = params.additional,
                doubleCheck = params.doubleCheck,
                order = params.order,
                tier = params.tier,
                total = params.total,
                useFastworkcoin = params.useFastworkcoin
            )
        )

        // A missing id or invoiceId becomes an empty string rather than failing, so callers must
        // treat an empty value as absent.
        return CreatedInvoice(
            id = inquiryApiResponseEntity.id ?: "",
            invoiceId = inquiryApiResponseEntity.invoiceId ?: ""
        )
    }
}
