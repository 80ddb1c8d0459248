/*
 * Provides the buyer review intro store, which holds BuyerReviewIntroState through BaseStore and
 * starts from its all-default instance. Three use cases are injected to fetch review expectations,
 * product usage collections and the order summary.
 */
package co.galnoro.core.store.buyerreview.intro

import co.galnoro.core.base.store.BaseStore
import co.galnoro.core.domain.usecase.GetBuyerReviewExpectationsUsecase
import co.galnoro.core.domain.usecase.GetBuyerReviewProductUsageCollectionsUsecase
import co.galnoro.core.domain.usecase.GetOrderSummaryUsecase
import co.galnoro.core.observable.FwSingleEventRelay

class BuyerReviewIntroStoreImpl(
    private val getBuyerReviewExpectationsUsecase: GetBuyerReviewExpectationsUsecase,
    private val getBuyerReviewProductUsageCollectionsUsecase: GetBuyerReviewProductUsageCollectionsUsecase,
    private val getOrderSummaryUsecase: GetOrderSummaryUsecase,
) : BuyerReviewIntroStore, BaseStore<BuyerReviewIntroState>(
    initialState = BuyerReviewIntroState()
) {
    /**
     * One-off UiEvent values go through this relay rather than through the state.
     */
    private val event = FwSingleEventRelay<UiEvent>()
}
