/*
 * Factory for the Kodein container that creates the buyer-review comment quality status mapper.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.store.buyerreview.host.mapper.BuyerReviewCommentQualityStatusMapperImpl
import org.kodein.di.bindings.NoArgBindingKodein

internal object BuyerReviewCommentQualityStatusMapperImplProvider : (NoArgBindingKodein<Any?>) -> BuyerReviewCommentQualityStatusMapperImpl {

    /**
     * The container argument goes unused because the mapper needs no dependencies; each call
     * returns a new instance.
     */
    override fun invoke(provider: NoArgBindingKodein<Any?>): BuyerReviewCommentQualityStatusMapperImpl =
        BuyerReviewCommentQualityStatusMapperImpl()
}
