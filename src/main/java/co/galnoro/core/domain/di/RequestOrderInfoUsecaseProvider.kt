/*
 * Builds a new RequestOrderInfoUsecase on every invocation, with orderApi resolved from the
 * binding context by its declared parameter type.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.domain.usecase.RequestOrderInfoUsecase

import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.erased.instance

internal object RequestOrderInfoUsecaseProvider : (NoArgBindingKodein<*>) -> RequestOrderInfoUsecase {
    override fun invoke(provider: NoArgBindingKodein<*>): RequestOrderInfoUsecase =
        RequestOrderInfoUsecase(
            orderApi = provider.instance()
        )
}
