/*
 * Provides UpdateQuotationUsecase: invoke looks up orderApi in the given binding context and wraps
 * it in a newly built use case.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.domain.usecase.UpdateQuotationUsecase

import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.erased.instance

internal object UpdateQuotationUsecaseProvider : (NoArgBindingKodein<*>) -> UpdateQuotationUsecase {
    override fun invoke(provider: NoArgBindingKodein<*>): UpdateQuotationUsecase =
        UpdateQuotationUsecase(
            orderApi = provider.instance()
        )
}
