/*
 * Builds RateApiImpl for the container using the HttpClientProvider bound under the API client
 * tag.
 */
package co.galnoro.core.data.di

import co.galnoro.core.data.ktor.HttpClientProvider
import co.galnoro.core.data.remote.RateApiImpl
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.erased.instance

internal object RateApiBinding : (NoArgBindingKodein<*>) -> RateApiImpl {
    override fun invoke(
        bindingCtx: NoArgBindingKodein<*>
    ): RateApiImpl = bindingCtx.run {
        RateApiImpl(
            clientProvider = instance<HttpClientProvider>(tag = "TAG_API_HTTP_CLIENT")
        )
    }
}
