/*
 * Wraps the order domain bindings in a Kodein module named orderCoreDomainModule.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.di.FwModule

import org.kodein.di.Kodein

/**
 * The module providing Order-specific mappers and use cases
 */
object OrderCoreDomainModule : FwModule {
    /**
     * Each call builds a new Module, and all of its bindings come from orderCoreDomainModuleInit.
     */
    override fun get() = Kodein.Module(name = "orderCoreDomainModule", init = orderCoreDomainModuleInit)
}
