/*
 * Builds a new OrderDetailMapperImpl on each call and injects its mapper dependency from the
 * Kodein context.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.domain.mapper.OrderDetailMapperImpl

import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.erased.instance

internal object OrderDetailMapperImplProvider : (NoArgBindingKodein<*>) -> OrderDetailMapperImpl {
    override fun invoke(provider: NoArgBindingKodein<*>): OrderDetailMapperImpl =
        OrderDetailMapperImpl(
            mapper = provider.instance()
        )
}
