/*
 * Builds PrivacyApiImpl for the container, wiring it to the gateway-tagged HttpClientProvider
 * instead of the API one used by most sibling bindings.
 */
package co.galnoro.core.data.di

import co.galnoro.core.data.ktor.HttpClientProvider
import co.galnoro.core.data.remote.PrivacyApiImpl
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.erased.instance

internal object PrivacyApiBinding : (NoArgBindingKodein<*>) -> PrivacyApiImpl {
    override fun invoke(
        bindingCtx: NoArgBindingKodein<*>
    ): PrivacyApiImpl = bindingCtx.run {
        PrivacyApiImpl(
            clientProvider = instance<HttpClientProvider>(tag = "TAG_GATEWAY_HTTP_CLIENT")
        )
    }
}
