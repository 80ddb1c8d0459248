/*
 * Supplies Kodein with a GetOrderPaymentMethodUsecase that reads from the
 * OrderPaymentInfoLocalStorage, not from OrderApi.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.data.local.OrderPaymentInfoLocalStorage
import co.galnoro.core.domain.usecase.GetOrderPaymentMethodUsecase
import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgBindingKodein

internal object GetOrderPaymentMethodUsecaseBinding {
    /**
     * The untagged local storage binding is resolved each time this operator runs.
     */
    operator fun invoke(provider: NoArgBindingKodein<*>) =
        GetOrderPaymentMethodUsecase(provider.dkodein.Instance(ClassTypeToken(OrderPaymentInfoLocalStorage::class.java), null))
}
