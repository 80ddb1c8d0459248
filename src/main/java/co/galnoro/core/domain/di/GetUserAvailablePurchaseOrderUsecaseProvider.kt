/*
 * Builds a GetUserAvailablePurchaseOrderUsecase for the Kodein container by resolving an OrderApi
 * and an OrderDetailMapper from it.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.data.remote.OrderApi
import co.galnoro.core.domain.mapper.OrderDetailMapper
import co.galnoro.core.domain.usecase.GetUserAvailablePurchaseOrderUsecase
import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgBindingKodein

internal object GetUserAvailablePurchaseOrderUsecaseProvider : (NoArgBindingKodein<*>) -> GetUserAvailablePurchaseOrderUsecase {
    /**
     * Each call constructs a new use case. Both lookups pass a null tag, so they match only
     * untagged bindings of those exact classes.
     */
    override fun invoke(provider: NoArgBindingKodein<*>): GetUserAvailablePurchaseOrderUsecase =
        GetUserAvailablePurchaseOrderUsecase(
            orderApi = provider.dkodein.Instance(ClassTypeToken(OrderApi::class.java), null),
            orderDetailMapper = provider.dkodein.Instance(ClassTypeToken(OrderDetailMapper::class.java), null)
        )
}
