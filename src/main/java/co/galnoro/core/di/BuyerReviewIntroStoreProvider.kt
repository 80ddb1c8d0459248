/*
 * Creates a BuyerReviewIntroStoreImpl from three use cases resolved through Kodein: buyer-review
 * expectations, buyer-review product-usage collections and the order summary.
 */
package co.galnoro.core.di

import co.galnoro.core.domain.usecase.GetBuyerReviewExpectationsUsecase
import co.galnoro.core.domain.usecase.GetBuyerReviewProductUsageCollectionsUsecase
import co.galnoro.core.domain.usecase.GetOrderSummaryUsecase
import co.galnoro.core.store.buyerreview.intro.BuyerReviewIntroStoreImpl

import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgBindingKodein

internal object BuyerReviewIntroStoreProvider : (NoArgBindingKodein<*>) -> BuyerReviewIntroStoreImpl {

	override fun invoke(provider: NoArgBindingKodein<*>): BuyerReviewIntroStoreImpl {
		val getBuyerReviewExpectationsUsecase = provider.dkodein.Instance(ClassTypeToken(GetBuyerReviewExpectationsUsecase::class.java), null)
		val getBuyerReviewProductUsageCollectionsUsecase = provider.dkodein.Instance(ClassTypeToken(GetBuyerReviewProductUsageCollectionsUsecase::class.java), null)
		val getOrderSummaryUsecase = provider.dkodein.Instance(ClassTypeToken(GetOrderSummaryUsecase::class.java), null)
		// Each of the three use cases has its own type, so a reordered argument list fails to
		// compile instead of miswiring the store. Unlike the other store factories, this one
		// requests no UserPreference.
		return BuyerReviewIntroStoreImpl(
				getBuyerReviewExpectationsUsecase,
				getBuyerReviewProductUsageCollectionsUsecase,
				getOrderSummaryUsecase
		)
	}
}
