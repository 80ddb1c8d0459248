/*
 * Builds a new OrderTimelineEventStatusMapperImpl on each call and uses nothing from the Kodein
 * context it receives.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.domain.mapper.OrderTimelineEventStatusMapperImpl

import org.kodein.di.bindings.NoArgBindingKodein

/**
 * Because this object implements the provider function type, it can be passed directly wherever a
 * Kodein provider lambda is expected.
 */
internal object OrderTimelineEventStatusMapperImplProvider : (NoArgBindingKodein<*>) -> OrderTimelineEventStatusMapperImpl {
    override fun invoke(provider: NoArgBindingKodein<*>): OrderTimelineEventStatusMapperImpl =
        OrderTimelineEventStatusMapperImpl()
}
