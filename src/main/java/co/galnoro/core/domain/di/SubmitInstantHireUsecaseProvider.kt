/*
 * Factory for the Kodein container: each call builds the instant-hire submission use case around
 * the container's order API client.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.data.remote.OrderApi
import co.galnoro.core.domain.usecase.SubmitInstantHireUsecase
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.erased.instance

internal object SubmitInstantHireUsecaseProvider : (NoArgBindingKodein<Any?>) -> SubmitInstantHireUsecase {

    /**
     * Every invocation creates a new use case rather than reusing one.
     */
    override fun invoke(provider: NoArgBindingKodein<Any?>): SubmitInstantHireUsecase =
        SubmitInstantHireUsecase(provider.instance<OrderApi>())

}
