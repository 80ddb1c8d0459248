/*
 * Builds the order-creation use case from two clients, InquiryApi and OrderApi, both looked up
 * each time a new CreateOrderUsecase is requested.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.data.remote.InquiryApi
import co.galnoro.core.data.remote.OrderApi
import co.galnoro.core.domain.usecase.CreateOrderUsecase
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.erased.instance

internal object CreateOrderUsecaseProvider : (NoArgBindingKodein<*>) -> CreateOrderUsecase {
    override fun invoke(bindingKodein: NoArgBindingKodein<*>): CreateOrderUsecase = CreateOrderUsecase(
        inquiryApi = bindingKodein.dkodein.instance<InquiryApi>(),
        orderApi = bindingKodein.dkodein.instance<OrderApi>()
    )

}
