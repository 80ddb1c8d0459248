/*
 * Constructs a CancelInvoiceUsecase whose only dependency, OrderApi, is resolved through Kodein.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.data.remote.OrderApi
import co.galnoro.core.domain.usecase.CancelInvoiceUsecase
import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgBindingKodein

internal object CancelInvoiceUsecaseBinding {
    /**
     * Each call builds a new instance with the resolved api.
     */
    operator fun invoke(
        provider: NoArgBindingKodein<*>
    ) =
        CancelInvoiceUsecase(provider.dkodein.Instance(ClassTypeToken(OrderApi::class.java), null))
}
