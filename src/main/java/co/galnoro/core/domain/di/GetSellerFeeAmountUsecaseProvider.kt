/*
 * Provides GetSellerFeeAmountUsecase: each invoke resolves rateApi from the binding context and
 * hands it to a new use case.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.domain.usecase.GetSellerFeeAmountUsecase

import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.erased.instance

internal object GetSellerFeeAmountUsecaseProvider : (NoArgBindingKodein<*>) -> GetSellerFeeAmountUsecase {
    override fun invoke(provider: NoArgBindingKodein<*>): GetSellerFeeAmountUsecase =
        GetSellerFeeAmountUsecase(
            rateApi = provider.instance()
        )
}
