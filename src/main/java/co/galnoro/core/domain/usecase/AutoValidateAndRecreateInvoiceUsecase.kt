/*
 * Validates an order's invoice form fields. When the server answers 400 Bad Request, it cancels
 * the existing invoice and submits a new one with the same fields. Any other failure is rethrown,
 * and a successful validation needs no further calls.
 */
package co.galnoro.core.domain.usecase

import co.galnoro.core.base.usecase.UseCase
import co.galnoro.core.data.model.FormValidationRequestBodyEntity
import co.galnoro.core.data.model.SubmitFormRequestBodyEntity
import co.galnoro.core.data.remote.OrderApi
import io.ktor.client.plugins.ResponseException
import io.ktor.http.HttpStatusCode

class AutoValidateAndRecreateInvoiceUsecase(
private val orderApi: OrderApi,
) : UseCase<AutoValidateAndRecreateInvoiceUsecaseParams, Unit>() {
    override suspend fun execute(params: AutoValidateAndRecreateInvoiceUsecaseParams) {
        try {
            orderApi.formValidation(
                formId = params.formId,
                formValidationRequestBodyEntity = FormValidationRequestBodyEntity(
                    fields = params.orderInvoiceRequest.fields
                )
            )
        } catch (error: Throwable) {
            // A rejected validation means the invoice has to be recreated
            if ((error as? ResponseException)?.response?.status == HttpStatusCode.BadRequest) {
                // Cancellation runs before resubmission; if either call throws, that error
                // propagates and the original one is dropped.
                orderApi.cancelInvoice(orderId = params.orderId)
                orderApi.submitInvoiceForm(
                    orderId = params.orderId,
                    formRequestBodyEntity = SubmitFormRequestBodyEntity.ordersWithoutFiles(
                        formId = params.formId,
                        fields = params.orderInvoiceRequest.fields
                    )
                )
            } else {
                // Non-HTTP errors cast to null, fail the status check and are rethrown here too.
                throw error
            }
        }
    }
}
