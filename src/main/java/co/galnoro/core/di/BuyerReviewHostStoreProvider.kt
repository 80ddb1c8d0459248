/*
 * Creates a BuyerReviewHostStoreImpl from four dependencies resolved through Kodein: a
 * comment-quality status mapper, the use case that submits a buyer's review of a seller, the
 * feature configuration and the user preference.
 */
package co.galnoro.core.di

import co.galnoro.core.data.preference.UserPreference
import co.galnoro.core.domain.config.FwFeatureConfig
import co.galnoro.core.domain.usecase.SubmitBuyerReviewToSellerUsecase
import co.galnoro.core.store.buyerreview.host.BuyerReviewHostStoreImpl
import co.galnoro.core.store.buyerreview.host.mapper.BuyerReviewCommentQualityStatusMapper

import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgBindingKodein

internal object BuyerReviewHostStoreProvider : (NoArgBindingKodein<*>) -> BuyerReviewHostStoreImpl {

	override fun invoke(provider: NoArgBindingKodein<*>): BuyerReviewHostStoreImpl {
		val mapper = provider.dkodein.Instance(ClassTypeToken(BuyerReviewCommentQualityStatusMapper::class.java), null)
		val usecase = provider.dkodein.Instance(ClassTypeToken(SubmitBuyerReviewToSellerUsecase::class.java), null)
		// FwFeatureConfig is resolved like any other dependency, so the store sees whichever
		// configuration object the container binds for that class.
		val config = provider.dkodein.Instance(ClassTypeToken(FwFeatureConfig::class.java), null)
		val preference = provider.dkodein.Instance(ClassTypeToken(UserPreference::class.java), null)
		return BuyerReviewHostStoreImpl(
				mapper,
				usecase,
				config,
				preference
		)
	}
}
