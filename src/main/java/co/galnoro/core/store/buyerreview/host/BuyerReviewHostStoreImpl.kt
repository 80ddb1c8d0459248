/*
 * Store for the buyer review host flow that starts from a default BuyerReviewHostState. Its
 * dependencies are a comment-quality mapper, the submit use case, feature config and user
 * preferences. One-off events travel through a separate relay.
 */
package co.galnoro.core.store.buyerreview.host

import co.galnoro.core.base.store.BaseStore
import co.galnoro.core.data.preference.UserPreference
import co.galnoro.core.domain.config.FwFeatureConfig
import co.galnoro.core.domain.usecase.SubmitBuyerReviewToSellerUsecase
import co.galnoro.core.observable.FwSingleEventRelay
import co.galnoro.core.store.buyerreview.host.mapper.BuyerReviewCommentQualityStatusMapper

class BuyerReviewHostStoreImpl(
    private val buyerReviewCommentQualityStatusMapper: BuyerReviewCommentQualityStatusMapper,
    private val submitBuyerReviewToSellerUsecase: SubmitBuyerReviewToSellerUsecase,
    private val featureConfig: FwFeatureConfig,
    private val userPreference: UserPreference
) : BaseStore<BuyerReviewHostState>(initialState = BuyerReviewHostState()),
    BuyerReviewHostStore {

    /**
     * Carries BuyerReviewHostEvent values apart from the state.
     */
    private val event = FwSingleEventRelay<BuyerReviewHostEvent>()

}
