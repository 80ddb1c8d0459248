/*
 * Factory for the Kodein container: each call builds the product-detail-with-packages use case
 * from the product API client and stored user preferences.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.data.preference.UserPreference
import co.galnoro.core.data.remote.ProductApi
import co.galnoro.core.domain.usecase.GetProductDetailWithPackagesUsecase
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.erased.instance

internal object GetProductDetailWithPackagesUsecaseProvider : (NoArgBindingKodein<Any?>) -> GetProductDetailWithPackagesUsecase {
    /**
     * The product API comes first and the preferences second; this positional order must match the
     * constructor.
     */
    override fun invoke(provider: NoArgBindingKodein<Any?>): GetProductDetailWithPackagesUsecase =
        GetProductDetailWithPackagesUsecase(
            provider.instance<ProductApi>(),
            provider.instance<UserPreference>()
        )
}
