/*
 * Builds a new RejectOrderUsecase on each call from a Kodein binding context, resolving OrderApi
 * by class with a null tag.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.data.remote.OrderApi
import co.galnoro.core.domain.usecase.RejectOrderUsecase

import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgBindingKodein

internal object RejectOrderUsecaseProvider : (NoArgBindingKodein<*>) -> RejectOrderUsecase {
    override fun invoke(binding: NoArgBindingKodein<*>): RejectOrderUsecase {
        val orderApi: OrderApi = binding.dkodein.Instance(ClassTypeToken(OrderApi::class.java), null)
        return RejectOrderUsecase(orderApi)
    }
}
