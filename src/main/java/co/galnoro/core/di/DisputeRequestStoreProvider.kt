/*
 * Assembles a DisputeRequestStoreImpl from six dependencies resolved through Kodein: the user
 * preference, the dispute-request and order-detail use cases, and three validators.
 */
package co.galnoro.core.di

import co.galnoro.core.data.preference.UserPreference
import co.galnoro.core.domain.usecase.GetOrderDetailUsecase
import co.galnoro.core.domain.usecase.RequestDisputeUsecase
import co.galnoro.core.store.dispute.request.DisputeRequestStoreImpl
import co.galnoro.core.store.dispute.validator.DisputeDetailValidator
import co.galnoro.core.store.dispute.validator.DisputeRefundBankAccountNumberValidator
import co.galnoro.core.validator.CommonRequireFieldValidator

import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgBindingKodein

internal object DisputeRequestStoreProvider : (NoArgBindingKodein<*>) -> DisputeRequestStoreImpl {

	override fun invoke(provider: NoArgBindingKodein<*>): DisputeRequestStoreImpl {
		val preference = provider.dkodein.Instance(ClassTypeToken(UserPreference::class.java), null)
		val usecase = provider.dkodein.Instance(ClassTypeToken(RequestDisputeUsecase::class.java), null)
		val validator = provider.dkodein.Instance(ClassTypeToken(CommonRequireFieldValidator::class.java), null)
		// The dispute-accept factory also requests CommonRequireFieldValidator and
		// DisputeRefundBankAccountNumberValidator. Whether both stores share one instance depends
		// on how those types are bound.
		val disputeDetailValidator = provider.dkodein.Instance(ClassTypeToken(DisputeDetailValidator::class.java), null)
		val disputeRefundBankAccountNumberValidator = provider.dkodein.Instance(ClassTypeToken(DisputeRefundBankAccountNumberValidator::class.java), null)
		// GetOrderDetailUsecase is fetched last and passed last, matching its place as the sixth
		// constructor argument.
		val getOrderDetailUsecase = provider.dkodein.Instance(ClassTypeToken(GetOrderDetailUsecase::class.java), null)
		return DisputeRequestStoreImpl(
				preference,
				usecase,
				validator,
				disputeDetailValidator,
				disputeRefundBankAccountNumberValidator,
				getOrderDetailUsecase
		)
	}
}
