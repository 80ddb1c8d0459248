/*
 * Builds the served-order search use case with only the OrderApi client, resolved from the
 * container each time the provider binding creates a new instance.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.data.remote.OrderApi
import co.galnoro.core.domain.usecase.SearchLocalServedOrderUsecase
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.erased.instance

internal object SearchLocalServedOrderUsecaseProvider :
    (NoArgBindingKodein<*>) -> SearchLocalServedOrderUsecase {
    override fun invoke(bindingKodein: NoArgBindingKodein<*>): SearchLocalServedOrderUsecase =
        SearchLocalServedOrderUsecase(orderApi = bindingKodein.dkodein.instance<OrderApi>())
}
