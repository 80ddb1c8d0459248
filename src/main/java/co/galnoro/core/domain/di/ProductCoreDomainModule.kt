/*
 * Supplies the Kodein module named productCoreDomainModule; every call to get() creates a new
 * module object.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.di.FwModule
import co.galnoro.core.domain.usecase.GetProductDetailWithPackagesUsecase

import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.provider

object ProductCoreDomainModule : FwModule {
    override fun get(): Kodein.Module {

        return Kodein.Module("productCoreDomainModule", init = {
            // region usecase
            bind<GetProductDetailWithPackagesUsecase>() with provider(GetProductDetailWithPackagesUsecaseProvider)
            // endregion
        })
    }
}
