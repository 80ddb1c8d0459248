/*
 * Wires an OrderStatusStore with the app config, the order-detail use case, the user preference
 * store and the order action delegate, each taken from Kodein by exact class with no tag.
 */
package co.galnoro.core.di

import co.galnoro.core.AppConfigs
import co.galnoro.core.data.preference.UserPreference
import co.galnoro.core.delegate.orderaction.OrderActionDelegate
import co.galnoro.core.domain.usecase.GetOrderDetailUsecase
import co.galnoro.core.store.orderstatus.OrderStatusStore

import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgBindingKodein

internal object OrderStatusStoreProvider : (NoArgBindingKodein<*>) -> OrderStatusStore {
    /**
     * The appConfigs argument here is AppConfigs, not the FwFeatureConfig that the quotation
     * store receives as featureConfig.
     */
    override fun invoke(provider: NoArgBindingKodein<*>) = OrderStatusStore(
        appConfigs = provider.dkodein.Instance(ClassTypeToken(AppConfigs::class.java), null),
        getOrderDetailUsecase = provider.dkodein.Instance(ClassTypeToken(GetOrderDetailUsecase::class.java), null),
        userPreference = provider.dkodein.Instance(ClassTypeToken(UserPreference::class.java), null),
        orderActionDelegate = provider.dkodein.Instance(ClassTypeToken(OrderActionDelegate::class.java), null)
    )
}
