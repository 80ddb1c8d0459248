/*
 * Builds a new AcceptOrderUsecase on each call from a Kodein binding context, resolving its only
 * dependency, OrderApi, by class with a null tag.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.data.remote.OrderApi
import co.galnoro.core.domain.usecase.AcceptOrderUsecase

import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgBindingKodein

internal object AcceptOrderUsecaseProvider : (NoArgBindingKodein<*>) -> AcceptOrderUsecase {
    override fun invoke(binding: NoArgBindingKodein<*>): AcceptOrderUsecase {
        val orderApi: co.galnoro.core.data.remote.OrderApi = binding.dkodein.Instance(ClassTypeToken(OrderApi::class.java), null)
        return AcceptOrderUsecase(orderApi)
    }
}
