/*
 * Builds PurchaseUsecase for the DI container and resolves orderApi through the erased instance
 * lookup on each call.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.domain.usecase.PurchaseUsecase

import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.erased.instance

internal object PurchaseUsecaseProvider : (NoArgBindingKodein<*>) -> PurchaseUsecase {
    override fun invoke(provider: NoArgBindingKodein<*>): PurchaseUsecase =
        PurchaseUsecase(
            orderApi = provider.instance()
        )
}
