/*
 * Supplies RequestEditFinalDeliverablesUsecase to Kodein, and because nothing is cached here,
 * every invocation constructs a new use case around the resolved orderApi.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.domain.usecase.RequestEditFinalDeliverablesUsecase

import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.erased.instance

internal object RequestEditFinalDeliverablesUsecaseProvider : (NoArgBindingKodein<*>) -> RequestEditFinalDeliverablesUsecase {
    override fun invoke(provider: NoArgBindingKodein<*>): RequestEditFinalDeliverablesUsecase =
        RequestEditFinalDeliverablesUsecase(
            orderApi = provider.instance()
        )
}
