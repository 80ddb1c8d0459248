/*
 * Store for accepting a dispute. BaseStore is seeded with a default DisputeAcceptState, so it
 * starts with progress off, a blank order id and code, and an empty refund. Its constructor takes
 * the user preference, the dispute-response and order-detail use cases, and validators for
 * required fields and the refund bank account number.
 */
package co.galnoro.core.store.dispute.accept

import co.galnoro.core.base.store.BaseStore
import co.galnoro.core.data.preference.UserPreference
import co.galnoro.core.domain.usecase.GetOrderDetailUsecase
import co.galnoro.core.domain.usecase.ResponseDisputeUsecase
import co.galnoro.core.observable.FwSingleEventRelay
import co.galnoro.core.store.dispute.validator.DisputeRefundBankAccountNumberValidator
import co.galnoro.core.validator.CommonRequireFieldValidator

class DisputeAcceptStoreImpl(
    private val userPreference: UserPreference,
    private val responseDisputeUsecase: ResponseDisputeUsecase,
    private val getOrderDetailUsecase: GetOrderDetailUsecase,
    private val commonRequireFieldValidator: CommonRequireFieldValidator,
    private val disputeRefundBankAccountNumberValidator: DisputeRefundBankAccountNumberValidator
) : BaseStore<DisputeAcceptState>(
    DisputeAcceptState()
), DisputeAcceptStore {
    /**
     * Three private relays named for a finished dispute and for the two outcomes of an
     * order-detail fetch.
     */
    private val disputeSuccess = FwSingleEventRelay<Any>()
    private val fetchOrderDetailComplete = FwSingleEventRelay<Any>()
    private val fetchOrderDetailError = FwSingleEventRelay<Any>()
}
