/*
 * Factory for the Kodein container that creates the order summary mapper.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.domain.mapper.OrderSummaryMapperImpl
import org.kodein.di.bindings.NoArgBindingKodein

internal object OrderSummaryMapperImplProvider : (NoArgBindingKodein<Any?>) -> OrderSummaryMapperImpl {

    /**
     * The container argument goes unused; each call returns a new instance.
     */
    override fun invoke(provider: NoArgBindingKodein<Any?>): OrderSummaryMapperImpl =
        OrderSummaryMapperImpl()
}
