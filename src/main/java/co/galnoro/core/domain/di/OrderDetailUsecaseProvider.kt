/*
 * Builds a GetOrderDetailUsecase from a Kodein binding context, in the shape of a function that a
 * provider binding can take, so each call yields a new use case. Its five dependencies are looked
 * up by class with a null tag and then passed to the constructor in that order.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.AppConfigs
import co.galnoro.core.data.preference.UserPreference
import co.galnoro.core.data.remote.OrderApi
import co.galnoro.core.data.remote.ProductApi
import co.galnoro.core.domain.mapper.OrderDetailMapper
import co.galnoro.core.domain.usecase.GetOrderDetailUsecase

import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgBindingKodein

internal object OrderDetailUsecaseProvider : (NoArgBindingKodein<*>) -> GetOrderDetailUsecase {
    override fun invoke(binding: NoArgBindingKodein<*>): GetOrderDetailUsecase {
        // Each of these lookups resolves only if an untagged binding for that exact class exists
        // in the same container.
        val orderApi: co.galnoro.core.data.remote.OrderApi = binding.dkodein.Instance(ClassTypeToken(OrderApi::class.java), null)
        val productApi: ProductApi = binding.dkodein.Instance(ClassTypeToken(ProductApi::class.java), null)
        val mapper: OrderDetailMapper = binding.dkodein.Instance(ClassTypeToken(OrderDetailMapper::class.java), null)
        val preference: UserPreference = binding.dkodein.Instance(ClassTypeToken(UserPreference::class.java), null)
        val configs: AppConfigs = binding.dkodein.Instance(ClassTypeToken(AppConfigs::class.java), null)
        return GetOrderDetailUsecase(orderApi, productApi, mapper, preference, configs)
    }
}
