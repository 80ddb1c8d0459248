/*
 * Builds BuyerReviewApiImpl for the container, resolving its single HttpClientProvider through the
 * same API client tag as the rate, popup and order bindings.
 */
package co.galnoro.core.data.di

import co.galnoro.core.data.ktor.HttpClientProvider
import co.galnoro.core.data.remote.BuyerReviewApiImpl
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.erased.instance

internal object BuyerReviewApiBinding : (NoArgBindingKodein<*>) -> BuyerReviewApiImpl {
    override fun invoke(
        bindingCtx: NoArgBindingKodein<*>
    ): BuyerReviewApiImpl = bindingCtx.run {
        BuyerReviewApiImpl(
            clientProvider = instance<HttpClientProvider>(tag = "TAG_API_HTTP_CLIENT")
        )
    }
}
