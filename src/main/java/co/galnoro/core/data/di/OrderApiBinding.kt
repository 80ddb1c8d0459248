/*
 * Builds OrderApiImpl for the container, giving it two HttpClientProvider instances that are told
 * apart only by their tags.
 */
package co.galnoro.core.data.di

import co.galnoro.core.data.ktor.HttpClientProvider
import co.galnoro.core.data.remote.OrderApiImpl
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.erased.instance

internal object OrderApiBinding : (NoArgBindingKodein<*>) -> OrderApiImpl {
    override fun invoke(
        bindingCtx: NoArgBindingKodein<*>
    ): OrderApiImpl = bindingCtx.run {
        OrderApiImpl(
            clientProvider = instance<HttpClientProvider>(tag = "TAG_API_HTTP_CLIENT"),
            gatewayHttpClientProvider = instance<HttpClientProvider>(tag = "TAG_GATEWAY_HTTP_CLIENT")
        )
    }
}
