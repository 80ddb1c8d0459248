/*
 * Creates a GetOmiseTokenUsecase per invocation, and unlike the order use cases it depends on
 * omiseApi, which is resolved from the binding context.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.domain.usecase.GetOmiseTokenUsecase

import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.erased.instance

internal object GetOmiseTokenUsecaseProvider: (NoArgBindingKodein<*>) -> GetOmiseTokenUsecase {
    override fun invoke(provider: NoArgBindingKodein<*>): GetOmiseTokenUsecase =
        GetOmiseTokenUsecase(
            omiseApi = provider.instance()
        )
}
