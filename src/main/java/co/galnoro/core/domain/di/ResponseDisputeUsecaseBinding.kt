/*
 * Builds a ResponseDisputeUsecase by resolving OrderApi through the provider's direct Kodein
 * container.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.data.remote.OrderApi
import co.galnoro.core.domain.usecase.ResponseDisputeUsecase
import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgBindingKodein

internal object ResponseDisputeUsecaseBinding {
    /**
     * A null tag selects the OrderApi binding registered without a tag.
     */
    operator fun invoke(
        provider: NoArgBindingKodein<*>
    ) =
        ResponseDisputeUsecase(provider.dkodein.Instance(ClassTypeToken(OrderApi::class.java), null))
}
