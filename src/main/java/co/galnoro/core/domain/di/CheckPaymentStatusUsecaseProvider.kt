/*
 * Factory for the Kodein container: each call builds the payment-status check use case with the
 * order API client resolved from the container.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.data.remote.OrderApi
import co.galnoro.core.domain.usecase.CheckPaymentStatusUsecase
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.erased.instance

internal object CheckPaymentStatusUsecaseProvider : (NoArgBindingKodein<Any?>) -> CheckPaymentStatusUsecase {
    /**
     * Resolution throws if the container has no OrderApi binding.
     */
    override fun invoke(provider: NoArgBindingKodein<Any?>): CheckPaymentStatusUsecase =
        CheckPaymentStatusUsecase(
            provider.instance<OrderApi>()
        )
}
