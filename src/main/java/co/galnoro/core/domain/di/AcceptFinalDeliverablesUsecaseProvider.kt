/*
 * Creates AcceptFinalDeliverablesUsecase instances for Kodein, and each call yields a fresh object
 * whose orderApi comes from the context passed in.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.domain.usecase.AcceptFinalDeliverablesUsecase

import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.erased.instance

internal object AcceptFinalDeliverablesUsecaseProvider : (NoArgBindingKodein<*>) -> AcceptFinalDeliverablesUsecase {
    override fun invoke(provider: NoArgBindingKodein<*>): AcceptFinalDeliverablesUsecase =
        AcceptFinalDeliverablesUsecase(
            orderApi = provider.instance()
        )
}
