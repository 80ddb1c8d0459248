/*
 * Factory for the Kodein container that creates the product-usage-collections mapper.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.domain.mapper.BuyerReviewProductUsageCollectionsMapperImpl
import org.kodein.di.bindings.NoArgBindingKodein

internal object BuyerReviewProductUsageCollectionsMapperImplProvider : (NoArgBindingKodein<Any?>) -> BuyerReviewProductUsageCollectionsMapperImpl {

    /**
     * The container argument goes unused because the mapper takes no dependencies; each call
     * returns a new instance.
     */
    override fun invoke(provider: NoArgBindingKodein<Any?>): BuyerReviewProductUsageCollectionsMapperImpl =
        BuyerReviewProductUsageCollectionsMapperImpl()
}
