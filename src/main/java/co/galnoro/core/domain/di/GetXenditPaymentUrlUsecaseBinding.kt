/*
 * Builds a GetXenditPaymentUrlUsecase from AppConfigs rather than from an api.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.AppConfigs
import co.galnoro.core.domain.usecase.GetXenditPaymentUrlUsecase
import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgBindingKodein

internal object GetXenditPaymentUrlUsecaseBinding {
    /**
     * The AppConfigs instance is resolved untagged from the provider's direct Kodein container.
     */
    operator fun invoke(
        provider: NoArgBindingKodein<*>
    ) =
        GetXenditPaymentUrlUsecase(provider.dkodein.Instance(ClassTypeToken(AppConfigs::class.java), null))
}
