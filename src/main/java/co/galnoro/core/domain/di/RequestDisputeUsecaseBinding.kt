/*
 * Builds a RequestDisputeUsecase for Kodein from the untagged OrderApi binding in the provider's
 * direct container.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.data.remote.OrderApi
import co.galnoro.core.domain.usecase.RequestDisputeUsecase
import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgBindingKodein

internal object RequestDisputeUsecaseBinding {
    /**
     * Each call constructs a new use case.
     */
    operator fun invoke(
        provider: NoArgBindingKodein<*>
    ) =
        RequestDisputeUsecase(provider.dkodein.Instance(ClassTypeToken(OrderApi::class.java), null))
}
