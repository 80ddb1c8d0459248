/*
 * Constructs a SubmitOrderSlipImageUsecase for Kodein by looking up OrderApi in the provider's
 * direct container.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.data.remote.OrderApi
import co.galnoro.core.domain.usecase.SubmitOrderSlipImageUsecase
import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgBindingKodein

internal object SubmitOrderSlipImageUsecaseBinding {
    /**
     * The null tag matches only the untagged OrderApi binding.
     */
    operator fun invoke(
        provider: NoArgBindingKodein<*>
    ) =
        SubmitOrderSlipImageUsecase(provider.dkodein.Instance(ClassTypeToken(OrderApi::class.java), null))
}
