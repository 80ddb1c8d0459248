/*
 * Builds OmiseApiImpl for the container on top of the HttpClientProvider bound under the Omise
 * tag, not the general API client.
 */
package co.galnoro.core.data.di

import co.galnoro.core.data.ktor.HttpClientProvider
import co.galnoro.core.data.remote.OmiseApiImpl
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.erased.instance

internal object OmiseApiBinding : (NoArgBindingKodein<*>) -> OmiseApiImpl {
    override fun invoke(
        bindingCtx: NoArgBindingKodein<*>
    ): OmiseApiImpl = bindingCtx.run {
        OmiseApiImpl(
            clientProvider = instance<HttpClientProvider>(tag = "TAG_OMISE_HTTP_CLIENT")
        )
    }
}
