/*
 * Builds PopupApiImpl for the container with the HttpClientProvider registered under the API
 * client tag.
 */
package co.galnoro.core.data.di

import co.galnoro.core.data.ktor.HttpClientProvider
import co.galnoro.core.data.remote.PopupApiImpl
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.erased.instance

internal object PopupApiBinding : (NoArgBindingKodein<*>) -> PopupApiImpl {
    override fun invoke(
        bindingCtx: NoArgBindingKodein<*>
    ): PopupApiImpl = bindingCtx.run {
        PopupApiImpl(
            clientProvider = instance<HttpClientProvider>(tag = "TAG_API_HTTP_CLIENT")
        )
    }
}
