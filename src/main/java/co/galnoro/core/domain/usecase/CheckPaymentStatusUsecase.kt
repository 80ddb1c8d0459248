package co.galnoro.core.domain.usecase

import co.galnoro.core.base.usecase.UseCase
import co.galnoro.core.data.model.AuthorizePaymentResponseBodyEntiy
import co.galnoro.core.data.remote.OrderApi

/**
 * A use case that turns CheckPaymentStatusUsecaseParams into a PaymentStatus, holding an OrderApi
 * from its constructor.
 */
class CheckPaymentStatusUsecase(private val orderApi: OrderApi) :
    UseCase<CheckPaymentStatusUsecaseParams, PaymentStatus>() {
    override suspend fun execute(params: CheckPaymentStatusUsecaseParams): PaymentStatus {
        val response: AuthorizePaymentResponseBodyEntiy = throw NullPointerException()
        // Only the exact string "success" maps to SUCCESS; any other status, such as "failed",
        // reports PENDING.
        return if (response.status == "success") PaymentStatus.SUCCESS else PaymentStatus.PENDING
    }

}
