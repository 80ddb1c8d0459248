/*
 * Factory for the Kodein container: each call builds the order-summary use case from the
 * container's order API client and summary mapper.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.data.remote.OrderApi
import co.galnoro.core.domain.mapper.OrderSummaryMapper
import co.galnoro.core.domain.usecase.GetOrderSummaryUsecase
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.erased.instance

internal object GetOrderSummaryUsecaseProvider : (NoArgBindingKodein<Any?>) -> GetOrderSummaryUsecase {

    /**
     * Each invocation constructs a fresh use case; the API client is passed first, then the
     * mapper.
     */
    override fun invoke(provider: NoArgBindingKodein<Any?>): GetOrderSummaryUsecase =
        GetOrderSummaryUsecase(
            provider.instance<OrderApi>(),
            provider.instance<OrderSummaryMapper>()
        )
}
