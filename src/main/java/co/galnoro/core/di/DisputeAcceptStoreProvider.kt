/*
 * Assembles a DisputeAcceptStoreImpl from five dependencies held in the container: the user
 * preference, the dispute-response and order-detail use cases, and two validators. The object
 * holds no state, so every invoke resolves them again through whatever scopes the bindings define.
 */
package co.galnoro.core.di

import co.galnoro.core.data.preference.UserPreference
import co.galnoro.core.domain.usecase.GetOrderDetailUsecase
import co.galnoro.core.domain.usecase.ResponseDisputeUsecase
import co.galnoro.core.store.dispute.accept.DisputeAcceptStoreImpl
import co.galnoro.core.store.dispute.validator.DisputeRefundBankAccountNumberValidator
import co.galnoro.core.validator.CommonRequireFieldValidator

import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgBindingKodein

internal object DisputeAcceptStoreProvider : (NoArgBindingKodein<*>) -> DisputeAcceptStoreImpl {

	override fun invoke(provider: NoArgBindingKodein<*>): DisputeAcceptStoreImpl {
		// Lookups are by concrete class with no tag. If any of these five types has no binding,
		// the lookup throws instead of handing null to the constructor.
		val preference = provider.dkodein.Instance(ClassTypeToken(UserPreference::class.java), null)
		val usecase = provider.dkodein.Instance(ClassTypeToken(ResponseDisputeUsecase::class.java), null)
		val getOrderDetailUsecase = provider.dkodein.Instance(ClassTypeToken(GetOrderDetailUsecase::class.java), null)
		val validator = provider.dkodein.Instance(ClassTypeToken(CommonRequireFieldValidator::class.java), null)
		val disputeRefundBankAccountNumberValidator = provider.dkodein.Instance(ClassTypeToken(DisputeRefundBankAccountNumberValidator::class.java), null)
		return DisputeAcceptStoreImpl(
				preference,
				usecase,
				getOrderDetailUsecase,
				validator,
				disputeRefundBankAccountNumberValidator
		)
	}
}
