/*
 * Builds GetUserWalletUsecase with two dependencies, userApi and userPreference, and resolves each
 * one separately from the same binding context on every call.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.domain.usecase.GetUserWalletUsecase

import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.erased.instance

internal object GetUserWalletUsecaseProvider : (NoArgBindingKodein<*>) -> GetUserWalletUsecase {
    override fun invoke(provider: NoArgBindingKodein<*>): GetUserWalletUsecase =
        GetUserWalletUsecase(
            userApi = provider.instance(),
            userPreference = provider.instance()
        )
}
