/*
 * Runs order actions through the injected use cases as coroutines that all share one parent Job on
 * applicationDispatcher. Errors and the loading state go to callbacks that the holder binds. One
 * completion relay is kept per order action. The holder binds its callbacks first and must call
 * onClearedOrderActionDelegate when it is done, which cancels the shared job and resets both
 * callbacks.
 */
package co.galnoro.core.delegate.orderaction

import co.galnoro.core.applicationDispatcher
import co.galnoro.core.domain.usecase.AcceptFinalDeliverablesUsecase
import co.galnoro.core.domain.usecase.AcceptOrderUsecase
import co.galnoro.core.domain.usecase.CancelDisputeUsecase
import co.galnoro.core.domain.usecase.RejectOrderUsecase
import co.galnoro.core.domain.usecase.RequestChangePaymentMethodUsecase
import co.galnoro.core.domain.usecase.RequestEditFinalDeliverablesUsecase
import co.galnoro.core.domain.usecase.RequestOrderInfoUsecase
import co.galnoro.core.logger.FwLogger
import co.galnoro.core.observable.FwSingleEventRelay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

class OrderActionDelegateImpl(
    private val acceptOrderUsecase: AcceptOrderUsecase,
    private val rejectOrderUsecase: RejectOrderUsecase,
    private val requestOrderInfoUsecase: RequestOrderInfoUsecase,
    private val acceptFinalDeliverablesUsecase: AcceptFinalDeliverablesUsecase,
    private val requestEditFinalDeliverablesUsecase: RequestEditFinalDeliverablesUsecase,
    private val requestChangePaymentMethodUsecase: RequestChangePaymentMethodUsecase,
    private val cancelDisputeUsecase: CancelDisputeUsecase
) : CoroutineScope, OrderActionDelegate {

    /**
     * create job to be the parent of coroutines that this delegate launches
     * */
    private val job = Job()

    /**
     * coroutine context combining [job] with [applicationDispatcher].
     * */
    override val coroutineContext: CoroutineContext
        get() = job + applicationDispatcher

    /**
     * [OrderActionDelegate.bindError]
     * */
    override fun bindError(callback: (Throwable) -> Unit) {
        // Each bind replaces the earlier callback, so only the last holder to bind receives
        // errors; the same holds for bindLoading.
        errorCallback = callback
    }

    /**
     * [OrderActionDelegate.bindLoading]
     * */
    override fun bindLoading(callback: (Boolean) -> Unit) {
        loadingCallback = callback
    }

    /**
     * [OrderActionDelegate.onClearedOrderActionDelegate]
     * */
    override fun onClearedOrderActionDelegate() {
        logMessage("onClearedOrderActionDelegate")
        // Cancelling the parent Job also cancels every child launched in this scope, and a
        // cancelled Job cancels any later children at once, so the delegate cannot be reused after
        // clearing.
        job.cancel()

        // Swapping in no-op lambdas drops the holder's callbacks, so the holder stays unreachable
        // through this delegate and a late call reaches nothing.
        errorCallback = {}
        loadingCallback = {}
    }

    /**
     * variables that store appropriate callback that holder must bind to this delegate
     * */
    private var errorCallback: (Throwable) -> Unit = {}
    /**
     * The no-op defaults let events that fire before binding or after clearing pass without a null
     * check.
     */
    private var loadingCallback: (Boolean) -> Unit = {}

    /**
     * an observable for action that complete
     * */
    private val acceptOrderComplete = FwSingleEventRelay<Any>()
    private val rejectOrderComplete = FwSingleEventRelay<Any>()
    private val requestMoreInfoComplete = FwSingleEventRelay<Any>()
    private val cancelQuotationComplete = FwSingleEventRelay<Any>()
    private val acceptFinalComplete = FwSingleEventRelay<Any>()
    private val requestEditFinalComplete = FwSingleEventRelay<Any>()
    private val acceptDisputeOrderComplete = FwSingleEventRelay<Any>()
    private val cancelDisputeOrderComplete = FwSingleEventRelay<Any>()
    private val hireAgainComplete = FwSingleEventRelay<Any>()
    private val requestChangePaymentMethodComplete = FwSingleEventRelay<Any>()


    private fun logMessage(message: String) {
        // The fixed prefix groups this delegate's lines in the log, e.g. "OrderActionDelegate
        // onClearedOrderActionDelegate".
        FwLogger.log("OrderActionDelegate $message")
    }

}
