/*
 * Constructs ValidateInvoiceUsecase on demand and pulls orderApi from the supplied
 * NoArgBindingKodein each time invoke runs.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.domain.usecase.ValidateInvoiceUsecase

import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.erased.instance

internal object ValidateInvoiceUsecaseProvider : (NoArgBindingKodein<*>) -> ValidateInvoiceUsecase {
    override fun invoke(provider: NoArgBindingKodein<*>): ValidateInvoiceUsecase =
        ValidateInvoiceUsecase(
            orderApi = provider.instance()
        )
}
