/*
 * Produces a fresh CreateInvoiceUsecase per invocation, and its only dependency, orderApi, is
 * fetched from the binding context at that moment.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.domain.usecase.CreateInvoiceUsecase

import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.erased.instance

internal object CreateInvoiceUsecaseProvider : (NoArgBindingKodein<*>) -> CreateInvoiceUsecase {
    override fun invoke(provider: NoArgBindingKodein<*>): CreateInvoiceUsecase =
        CreateInvoiceUsecase(
            orderApi = provider.instance()
        )
}
