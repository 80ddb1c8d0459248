/*
 * Builds the screen state for one order's status page from the order-detail use case. Whenever the
 * shared order-action delegate finishes loading, it re-fetches the order and maps its timeline
 * into section headers and items. It also picks a single action container from the order status
 * and whether the current user is the seller. The loading flag and the delegate's errors are
 * routed into the store state. The store also exposes the delegate's own methods through interface
 * delegation.
 */
package co.galnoro.core.store.orderstatus

import co.galnoro.core.AppConfigs
import co.galnoro.core.base.store.BaseStore
import co.galnoro.core.data.preference.UserPreference
import co.galnoro.core.delegate.orderaction.OrderActionDelegate
import co.galnoro.core.domain.model.OrderDetail
import co.galnoro.core.domain.model.OrderDetailInvoicePaymentType
import co.galnoro.core.domain.model.OrderDetailTimeline
import co.galnoro.core.domain.model.OrderDetailTimelineEvent
import co.galnoro.core.domain.model.OrderStatus
import co.galnoro.core.domain.model.OrderTimelineEventStatus
import co.galnoro.core.domain.usecase.GetOrderDetailUsecase
import co.galnoro.core.domain.usecase.GetOrderDetailUsecaseParams
import co.galnoro.core.observable.FwSingleEventRelay
import kotlinx.coroutines.launch

/**
 * The initial state gets its FAQ address from the configured web host, so it is set before any
 * order data loads.
 */
class OrderStatusStore(
        private val appConfigs: AppConfigs,
        private val getOrderDetailUsecase: GetOrderDetailUsecase,
        private val userPreference: UserPreference,
        private val orderActionDelegate: OrderActionDelegate
) : BaseStore<OrderStatusState>(OrderStatusState(faqUrl = "https://" + appConfigs.galnoroWebUrl + "/faq")), OrderActionDelegate by orderActionDelegate {

    private val navigateToPayment = FwSingleEventRelay<String>()
    private val navigateToVerifyCredential = FwSingleEventRelay<Unit>()

    /**
     * These bindings are made once, at construction, so the store sees every loading change and
     * error the delegate reports from then on.
     */
    init {
        // Reload the order detail each time an order action stops loading
        orderActionDelegate.bindLoading({ isLoading ->
            if (!isLoading) {
                // The order id is read from the current state when loading ends, so the state must
                // already hold the right id by then.
                launch {
                    try {
                        // The seller check compares the stored user id with the order's seller id
                        // and decides which half of the container mapping is used.
                        val orderDetail = getOrderDetailUsecase(GetOrderDetailUsecaseParams.OrderId(currentState.orderId))
                        val isSeller = userPreference.getUserId() == orderDetail.seller.id

                        setState {
                            copy(
                                    loading = false,
                                    orderCode = orderDetail.orderCode,
                                    isFreelancer = isSeller,
                                    headers = orderDetail.timeline.map { mapHeader(it) },
                                    actionsContainer = mapToActionContainer(orderDetail, isSeller)
                            )
                        }
                    } catch (throwable: Throwable) {
                        // On any failure only the spinner is cleared, so the previous order code,
                        // timeline and actions stay on screen unchanged.
                        setState {
                            copy(
                                    loading = false
                            )
                        }
                    }
                }
            } else {
                setState {
                    copy(
                            loading = true
                    )
                }
            }
        })

        orderActionDelegate.bindError({ throwable ->
            setError(throwable)
        })
    }

    /**
     * The delegate is cleared before the base store so it releases its own work while the store is
     * still intact.
     */
    override fun onCleared() {
        orderActionDelegate.onClearedOrderActionDelegate()
        super.onCleared()
    }

    /**
     * Because this `when` on the enum is an expression with no else, every order status needs a
     * branch in both the true and false halves. A new status will not compile until both are
     * added. A true flag, meaning the user is the seller, selects the FREELANCER containers.
     */
    private fun mapToActionContainer(orderDetail: OrderDetail, isFreelancer: Boolean): OrderStatusActionsContainer = when (isFreelancer) {
        true -> when (orderDetail.status) {
            OrderStatus.START_CONVERSATION -> if (orderDetail.customQuotation != null) OrderStatusActionsContainer.FREELANCER_WAIT_FOR_PAYMENT_EDITABLE else OrderStatusActionsContainer.FREELANCER_INITIAL_PREPARE_QUOTATION
            OrderStatus.WAITING_FOR_PAYMENT -> if (orderDetail.invoice != null) OrderStatusActionsContainer.FREELANCER_WAIT_FOR_PAYMENT_NON_EDITABLE else OrderStatusActionsContainer.FREELANCER_WAIT_FOR_PAYMENT_EDITABLE
            OrderStatus.WORKING -> OrderStatusActionsContainer.FREELANCER_WORKING
            OrderStatus.WAIT_FOR_APPROVE -> OrderStatusActionsContainer.FREELANCER_FINAL_SUBMITTED
            OrderStatus.COMPLETED, OrderStatus.ARCHIVED_COMPLETED, OrderStatus.ARCHIVED_PENDING -> OrderStatusActionsContainer.FREELANCER_WORK_COMPLETED
            OrderStatus.APPROVED -> if (orderDetail.buyerReview == null) OrderStatusActionsContainer.FREELANCER_APPROVED_AWAITING_REVIEW else OrderStatusActionsContainer.FREELANCER_WORK_COMPLETED
            // A dispute where both sides have submitted takes priority. Otherwise the disputer id
            // is compared with the current user. For example, a seller who opened a dispute that
            // the buyer has not answered gets FREELANCER_CANCEL_REQUESTED_BY_FREELANCER.
            OrderStatus.WAIT_FOR_CANCEL -> if (orderDetail.invoice?.dispute?.hasBothSideSubmitted == true) OrderStatusActionsContainer.FREELANCER_CANCEL_CONSIDERING_BY_GALNORO else if (orderDetail.invoice?.dispute?.disputerId == userPreference.getUserId()) OrderStatusActionsContainer.FREELANCER_CANCEL_REQUESTED_BY_FREELANCER else OrderStatusActionsContainer.FREELANCER_CANCEL_REQUESTED_BY_BUYER
            OrderStatus.CANCELED -> OrderStatusActionsContainer.FREELANCER_CANCELED
            OrderStatus.INACTIVE -> OrderStatusActionsContainer.INACTIVE
        }
        false -> when (orderDetail.status) {
            OrderStatus.START_CONVERSATION -> if (orderDetail.customQuotation != null) OrderStatusActionsContainer.BUYER_WAIT_FOR_PAYMENT else OrderStatusActionsContainer.BUYER_INITIAL
            // Only a cash invoice makes the buyer's pending payment revertible. A missing invoice
            // or any other payment type falls back to BUYER_WAIT_FOR_PAYMENT.
            OrderStatus.WAITING_FOR_PAYMENT -> if (orderDetail.invoice != null && orderDetail.invoice!!.paymentType == OrderDetailInvoicePaymentType.CASH) OrderStatusActionsContainer.BUYER_WAIT_FOR_PAYMENT_REVERTIBLE else OrderStatusActionsContainer.BUYER_WAIT_FOR_PAYMENT
            OrderStatus.WORKING -> OrderStatusActionsContainer.BUYER_WORKING
            OrderStatus.WAIT_FOR_APPROVE -> OrderStatusActionsContainer.BUYER_FINAL_SUBMITTED
            OrderStatus.COMPLETED, OrderStatus.ARCHIVED_COMPLETED, OrderStatus.ARCHIVED_PENDING -> OrderStatusActionsContainer.BUYER_WORK_COMPLETED
            // Approval counts as fully completed for the buyer only once the seller's review
            // exists.
            OrderStatus.APPROVED -> if (orderDetail.sellerReview == null) OrderStatusActionsContainer.BUYER_APPROVED_AWAITING_REVIEW else OrderStatusActionsContainer.BUYER_WORK_COMPLETED
            OrderStatus.WAIT_FOR_CANCEL -> if (orderDetail.invoice?.dispute?.hasBothSideSubmitted == true) OrderStatusActionsContainer.BUYER_CANCEL_CONSIDERING_BY_GALNORO else if (orderDetail.invoice?.dispute?.disputerId == userPreference.getUserId()) OrderStatusActionsContainer.BUYER_CANCEL_REQUESTED_BY_BUYER else OrderStatusActionsContainer.BUYER_CANCEL_REQUESTED_BY_FREELANCER
            OrderStatus.CANCELED -> OrderStatusActionsContainer.BUYER_CANCELED
            OrderStatus.INACTIVE -> OrderStatusActionsContainer.INACTIVE
        }
    }

    private fun mapHeader(timeline: OrderDetailTimeline): OrderStatusItemSectionHeader {
        val title = timeline.title
        val items = timeline.events.map { mapItem(it) }
        // Branch order matters. A completed and active section is COMPLETED, and a canceled
        // section is CANCELED whatever its flags are. Only after that do the passed and active
        // flags give PAST or PRESENT. A null isPassed falls through to FUTURE, so a completed but
        // inactive section with isPassed true becomes PAST.
        val type = if (timeline.status == OrderStatus.COMPLETED && timeline.active) {
            OrderStatusItemSectionHeaderType.COMPLETED
        } else if (timeline.status == OrderStatus.CANCELED) {
            OrderStatusItemSectionHeaderType.CANCELED
        } else if (timeline.isPassed == true && timeline.active == false) {
            OrderStatusItemSectionHeaderType.PAST
        } else if (timeline.isPassed == true && timeline.active == true) {
            OrderStatusItemSectionHeaderType.PRESENT
        } else {
            OrderStatusItemSectionHeaderType.FUTURE
        }

        return OrderStatusItemSectionHeader(
                text = title,
                items = items,
                type = type
        )
    }

    /**
     * Each event becomes one bullet line with the formatted creation time before the title.
     * Canceled events are marked DANGER so they can be styled apart from the NORMAL ones.
     */
    private fun mapItem(event: OrderDetailTimelineEvent): OrderStatusItemSectionItem {
        return OrderStatusItemSectionItem(
                text = "• ${event.createdAt.format()} ${event.title}",
                type = if (event.event == OrderTimelineEventStatus.CANCELED) OrderStatusItemSectionItemType.DANGER else OrderStatusItemSectionItemType.NORMAL
        )
    }
}
