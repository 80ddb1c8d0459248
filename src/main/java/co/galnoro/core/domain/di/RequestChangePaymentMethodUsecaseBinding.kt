/*
 * Builds a RequestChangePaymentMethodUsecase for Kodein, injecting OrderApi taken from the
 * provider's direct container.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.data.remote.OrderApi
import co.galnoro.core.domain.usecase.RequestChangePaymentMethodUsecase
import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgBindingKodein

internal object RequestChangePaymentMethodUsecaseBinding {
    /**
     * The provider must already hold an OrderApi binding, because resolution happens here.
     */
    operator fun invoke(
        provider: NoArgBindingKodein<*>
    ) =
        RequestChangePaymentMethodUsecase(provider.dkodein.Instance(ClassTypeToken(OrderApi::class.java), null))
}
