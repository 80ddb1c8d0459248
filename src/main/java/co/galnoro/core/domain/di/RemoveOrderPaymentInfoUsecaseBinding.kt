/*
 * Creates a RemoveOrderPaymentInfoUsecase for Kodein.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.data.local.OrderPaymentInfoLocalStorage
import co.galnoro.core.domain.usecase.RemoveOrderPaymentInfoUsecase
import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgBindingKodein

internal object RemoveOrderPaymentInfoUsecaseBinding {
    /**
     * It depends on OrderPaymentInfoLocalStorage, resolved untagged from the provider's direct
     * container, like the set and get payment method use cases.
     */
    operator fun invoke(provider: NoArgBindingKodein<*>) =
        RemoveOrderPaymentInfoUsecase(provider.dkodein.Instance(ClassTypeToken(OrderPaymentInfoLocalStorage::class.java), null))
}
