/*
 * Builds a ValidateXenditInvoiceUsecase for Kodein, injecting OrderApi from the provider's direct
 * container.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.data.remote.OrderApi
import co.galnoro.core.domain.usecase.ValidateXenditInvoiceUsecase
import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgBindingKodein

internal object ValidateXenditInvoiceUsecaseBinding {
    /**
     * The null argument requests the OrderApi binding that has no tag.
     */
    operator fun invoke(
        provider: NoArgBindingKodein<*>
    ) =
        ValidateXenditInvoiceUsecase(provider.dkodein.Instance(ClassTypeToken(OrderApi::class.java), null))
}
