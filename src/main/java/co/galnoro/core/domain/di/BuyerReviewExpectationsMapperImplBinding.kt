/*
 * Creates a BuyerReviewExpectationsMapperImpl for Kodein.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.domain.mapper.BuyerReviewExpectationsMapperImpl
import org.kodein.di.bindings.NoArgBindingKodein

internal object BuyerReviewExpectationsMapperImplBinding {
    /**
     * The mapper has no constructor arguments, so nothing is resolved from the provider.
     */
    operator fun invoke(provider: NoArgBindingKodein<*>): BuyerReviewExpectationsMapperImpl =
        BuyerReviewExpectationsMapperImpl()
}
