/*
 * Builds a GetAvailablePaymentMethodUseCase for Kodein, feeding it the untagged OrderApi from the
 * provider's direct container.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.data.remote.OrderApi
import co.galnoro.core.domain.usecase.GetAvailablePaymentMethodUseCase
import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgBindingKodein

internal object GetAvailablePaymentMethodUseCaseBinding {
    /**
     * Callers invoke the object like a function.
     */
    operator fun invoke(
        provider: NoArgBindingKodein<*>
    ) =
        GetAvailablePaymentMethodUseCase(provider.dkodein.Instance(ClassTypeToken(OrderApi::class.java), null))
}
