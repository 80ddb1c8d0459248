/*
 * Builds a GetBuyerReviewExpectationsUsecase by resolving BuyerReviewApi and a
 * BuyerReviewExpectationsMapper from the provider's direct Kodein container.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.data.remote.BuyerReviewApi
import co.galnoro.core.domain.mapper.BuyerReviewExpectationsMapper
import co.galnoro.core.domain.usecase.GetBuyerReviewExpectationsUsecase
import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgBindingKodein

internal object GetBuyerReviewExpectationsUsecaseBinding {
    /**
     * Both lookups use null tags, and the mapper is requested by its interface type, so whichever
     * implementation is bound to BuyerReviewExpectationsMapper is the one injected.
     */
    operator fun invoke(
        provider: NoArgBindingKodein<*>
    ): GetBuyerReviewExpectationsUsecase =
        GetBuyerReviewExpectationsUsecase(
            provider.dkodein.Instance(ClassTypeToken(BuyerReviewApi::class.java), null),
            provider.dkodein.Instance(ClassTypeToken(BuyerReviewExpectationsMapper::class.java), null)
        )
}
