/*
 * Builds ProductApiImpl for the container from three tagged HttpClientProvider instances plus the
 * app configuration, user preferences and MeiliSearch index provider, all fetched from the binding
 * context.
 */
package co.galnoro.core.data.di

import co.galnoro.core.AppConfigs
import co.galnoro.core.data.ktor.HttpClientProvider
import co.galnoro.core.data.meilisearch.MeiliSearchIndexProvider
import co.galnoro.core.data.preference.UserPreference
import co.galnoro.core.data.remote.ProductApiImpl
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.erased.instance

internal object ProductApiBinding : (NoArgBindingKodein<*>) -> ProductApiImpl {
    override fun invoke(
        bindingCtx: NoArgBindingKodein<*>
    ): ProductApiImpl = bindingCtx.run {
        // The arguments are positional and the first three share a type, so reordering them still
        // compiles but hands ProductApiImpl the wrong clients; the order here is gateway, then
        // MeiliSearch, then API.
        ProductApiImpl(
            instance<HttpClientProvider>(tag = "TAG_GATEWAY_HTTP_CLIENT"),
            instance<HttpClientProvider>(tag = "TAG_MEILISEARCH_HTTP_CLIENT"),
            instance<HttpClientProvider>(tag = "TAG_API_HTTP_CLIENT"),
            instance<AppConfigs>(),
            instance<UserPreference>(),
            instance<MeiliSearchIndexProvider>()
        )
    }
}
