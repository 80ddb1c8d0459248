/*
 * Store for raising a dispute. BaseStore is seeded with a default DisputeRequestState, so it
 * starts with progress off, a blank order id and code, and empty detail and refund forms. Unlike
 * the accept store, it takes a RequestDisputeUsecase instead of the response use case. It also
 * takes a DisputeDetailValidator for the reason and detail fields.
 */
package co.galnoro.core.store.dispute.request

import co.galnoro.core.base.store.BaseStore
import co.galnoro.core.data.preference.UserPreference
import co.galnoro.core.domain.usecase.GetOrderDetailUsecase
import co.galnoro.core.domain.usecase.RequestDisputeUsecase
import co.galnoro.core.observable.FwSingleEventRelay
import co.galnoro.core.store.dispute.validator.DisputeDetailValidator
import co.galnoro.core.store.dispute.validator.DisputeRefundBankAccountNumberValidator
import co.galnoro.core.validator.CommonRequireFieldValidator

class DisputeRequestStoreImpl(
    private val userPreference: UserPreference,
    private val requestDisputeUsecase: RequestDisputeUsecase,
    private val commonRequireFieldValidator: CommonRequireFieldValidator,
    private val disputeDetailValidator: DisputeDetailValidator,
    private val disputeRefundBankAccountNumberValidator: DisputeRefundBankAccountNumberValidator,
    private val getOrderDetailUsecase: GetOrderDetailUsecase
) : BaseStore<DisputeRequestState>(DisputeRequestState()), DisputeRequestStore {
    /**
     * Private relays named for a completed dispute request and for order-detail fetch success and
     * failure, matching the accept store's set.
     */
    private val disputeSuccess = FwSingleEventRelay<Any>()
    private val fetchOrderDetailComplete = FwSingleEventRelay<Any>()
    private val fetchOrderDetailError = FwSingleEventRelay<Any>()
}
