/*
 * Builds the order action delegate from seven dependencies resolved out of the Kodein context, and
 * keeps no state of its own.
 */
package co.galnoro.core.di

import co.galnoro.core.delegate.orderaction.OrderActionDelegateImpl

import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.erased.instance

/**
 * Provides an [OrderActionDelegateImpl] built from the order action use cases.
 */
internal object OrderActionDelegateProvider : (NoArgBindingKodein<*>) -> OrderActionDelegateImpl {
    /**
     * Each instance() call takes its type from the constructor parameter in that position, so an
     * unbound type fails resolution here.
     */
    override fun invoke(kodein: NoArgBindingKodein<*>): OrderActionDelegateImpl =
        OrderActionDelegateImpl(
            kodein.instance(),
            kodein.instance(),
            kodein.instance(),
            kodein.instance(),
            kodein.instance(),
            kodein.instance(),
            kodein.instance()
        )
}
