/*
 * Builds a SetOrderPaymentMethodUsecase around OrderPaymentInfoLocalStorage.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.data.local.OrderPaymentInfoLocalStorage
import co.galnoro.core.domain.usecase.SetOrderPaymentMethodUsecase
import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgBindingKodein

internal object SetOrderPaymentMethodUsecaseBinding {
    /**
     * It resolves the same untagged storage type as the get and remove bindings, so all three act
     * on the storage instance Kodein supplies.
     */
    operator fun invoke(
        provider: NoArgBindingKodein<*>
    ) =
        SetOrderPaymentMethodUsecase(provider.dkodein.Instance(ClassTypeToken(OrderPaymentInfoLocalStorage::class.java), null))
}
