/*
 * Factory for the Kodein container: each call builds a use case for buyer-review product usage
 * collections from the container's review API client and mapper.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.data.remote.BuyerReviewApi
import co.galnoro.core.domain.mapper.BuyerReviewProductUsageCollectionsMapper
import co.galnoro.core.domain.usecase.GetBuyerReviewProductUsageCollectionsUsecase
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.erased.instance

internal object GetBuyerReviewProductUsageCollectionsUsecaseProvider : (NoArgBindingKodein<Any?>) -> GetBuyerReviewProductUsageCollectionsUsecase {
    /**
     * Arguments are positional, so the API client must stay before the mapper to match the
     * constructor's order.
     */
    override fun invoke(provider: NoArgBindingKodein<Any?>): GetBuyerReviewProductUsageCollectionsUsecase =
        GetBuyerReviewProductUsageCollectionsUsecase(
            provider.instance<BuyerReviewApi>(),
            provider.instance<BuyerReviewProductUsageCollectionsMapper>()
        )
}
