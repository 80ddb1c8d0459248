/*
 * Builds a CancelDisputeUsecase for Kodein, resolving its OrderApi dependency from the provider.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.data.remote.OrderApi
import co.galnoro.core.domain.usecase.CancelDisputeUsecase
import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgBindingKodein

internal object CancelDisputeUsecaseBinding {
    /**
     * The invoke operator lets callers write CancelDisputeUsecaseBinding(provider).
     */
    operator fun invoke(
        provider: NoArgBindingKodein<*>
    ) =
        CancelDisputeUsecase(provider.dkodein.Instance(ClassTypeToken(OrderApi::class.java), null))
}
