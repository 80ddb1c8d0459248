/*
 * Factory for the Kodein container: each call builds the use case that validates and recreates
 * invoices, using the order API client from the container.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.data.remote.OrderApi
import co.galnoro.core.domain.usecase.AutoValidateAndRecreateInvoiceUsecase
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.erased.instance

internal object AutoValidateAndRecreateInvoiceUsecaseProvider : (NoArgBindingKodein<Any?>) -> AutoValidateAndRecreateInvoiceUsecase {
    /**
     * Resolution throws if the container has no OrderApi binding.
     */
    override fun invoke(provider: NoArgBindingKodein<Any?>): AutoValidateAndRecreateInvoiceUsecase =
        AutoValidateAndRecreateInvoiceUsecase(
            provider.instance<OrderApi>()
        )
}
