/*
 * Creates GetOrderBarcodeUsecase instances on demand, and orderApi is looked up from the provider
 * context at construction time.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.domain.usecase.GetOrderBarcodeUsecase

import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.erased.instance

internal object GetOrderBarcodeUsecaseProvider : (NoArgBindingKodein<*>) -> GetOrderBarcodeUsecase {
    override fun invoke(provider: NoArgBindingKodein<*>): GetOrderBarcodeUsecase =
        GetOrderBarcodeUsecase(
            orderApi = provider.instance()
        )
}
