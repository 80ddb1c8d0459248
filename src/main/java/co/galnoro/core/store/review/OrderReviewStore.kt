/*
 * Keeps order-review state in a BaseStore that starts from a default OrderReviewState, with a
 * review-submission use case and user preferences injected.
 */
package co.galnoro.core.store.review

import co.galnoro.core.base.store.BaseStore
import co.galnoro.core.data.preference.UserPreference
import co.galnoro.core.domain.usecase.SubmitReviewUsecase
import co.galnoro.core.observable.FwSingleEventRelay

class OrderReviewStore(
    private val submitReviewUsecase: SubmitReviewUsecase,
    private val userPreference: UserPreference
) : BaseStore<OrderReviewState>(OrderReviewState()) {

    /**
     * Relay for the review-complete event; being private, only this store can reach it.
     */
    private val reviewComplete = FwSingleEventRelay<Any>()

}
