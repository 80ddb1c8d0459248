/*
 * Factory for the Kodein container: each call builds the use case that submits a buyer's review of
 * a seller, with the review API resolved from the container.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.data.remote.BuyerReviewApi
import co.galnoro.core.domain.usecase.SubmitBuyerReviewToSellerUsecase
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.erased.instance

internal object SubmitBuyerReviewToSellerUsecaseProvider : (NoArgBindingKodein<Any?>) -> SubmitBuyerReviewToSellerUsecase {

    /**
     * Resolution throws if the container holds no BuyerReviewApi binding.
     */
    override fun invoke(provider: NoArgBindingKodein<Any?>): SubmitBuyerReviewToSellerUsecase =
        SubmitBuyerReviewToSellerUsecase(
            provider.instance<BuyerReviewApi>()
        )

}
