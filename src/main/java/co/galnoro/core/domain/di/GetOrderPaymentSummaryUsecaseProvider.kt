/*
 * Factory for the Kodein container: each call builds the order payment summary use case from user
 * preferences and the order API client.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.data.preference.UserPreference
import co.galnoro.core.data.remote.OrderApi
import co.galnoro.core.domain.usecase.GetOrderPaymentSummaryUsecase
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.erased.instance

internal object GetOrderPaymentSummaryUsecaseProvider : (NoArgBindingKodein<Any?>) -> GetOrderPaymentSummaryUsecase {

    /**
     * Unlike the product-detail factory, preferences are passed first and the API second,
     * following this constructor's own parameter order.
     */
    override fun invoke(provider: NoArgBindingKodein<Any?>): GetOrderPaymentSummaryUsecase =
        GetOrderPaymentSummaryUsecase(
            provider.instance<UserPreference>(),
            provider.instance<OrderApi>()
        )
}
