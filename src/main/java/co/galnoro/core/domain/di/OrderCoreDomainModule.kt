/*
 * Wraps the order domain bindings in a Kodein module named orderCoreDomainModule.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.di.FwModule
import co.galnoro.core.domain.usecase.GetAvailablePaymentMethodUseCase
import co.galnoro.core.domain.usecase.GetUserCouponCodesUsecase
import co.galnoro.core.domain.usecase.GetUserWalletUsecase
import co.galnoro.core.domain.usecase.GetXenditPaymentUrlUsecase
import co.galnoro.core.domain.usecase.SubmitInstantHireUsecase
import co.galnoro.core.domain.usecase.ValidateInvoiceUsecase

import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.provider

/**
 * The module providing Order-specific mappers and use cases
 */
object OrderCoreDomainModule : FwModule {
    /**
     * Each call builds a new Module, and all of its bindings come from orderCoreDomainModuleInit.
     */
    override fun get() = Kodein.Module(name = "orderCoreDomainModule", init = orderCoreDomainModuleInit)
}

// Order bindings, each through its provider object and each type exactly once.
private val orderCoreDomainModuleInit: Kodein.Builder.() -> Unit = {
    bind<GetUserCouponCodesUsecase>() with provider(GetUserCouponCodesUsecaseProvider)
    bind<ValidateInvoiceUsecase>() with provider(ValidateInvoiceUsecaseProvider)
    bind<GetUserWalletUsecase>() with provider(GetUserWalletUsecaseProvider)
    bind<SubmitInstantHireUsecase>() with provider(SubmitInstantHireUsecaseProvider)
    bind<GetAvailablePaymentMethodUseCase>() with provider { GetAvailablePaymentMethodUseCaseBinding(this) }
    bind<GetXenditPaymentUrlUsecase>() with provider { GetXenditPaymentUrlUsecaseBinding(this) }
}
