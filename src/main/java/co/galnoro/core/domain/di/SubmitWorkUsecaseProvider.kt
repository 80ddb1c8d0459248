/*
 * Returns a newly built SubmitWorkUsecase each time it is invoked, wired to the orderApi found in
 * the given context.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.domain.usecase.SubmitWorkUsecase

import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.erased.instance

internal object SubmitWorkUsecaseProvider : (NoArgBindingKodein<*>) -> SubmitWorkUsecase {
    override fun invoke(provider: NoArgBindingKodein<*>): SubmitWorkUsecase =
        SubmitWorkUsecase(orderApi = provider.instance())
}
