/*
 * Builds AuthHttpClientProvider from the container's AppConfigs, shared KotlinxSerializer and
 * UserPreference, the same three dependencies the API and MeiliSearch client provider bindings
 * take.
 */
package co.galnoro.core.data.di

import co.galnoro.core.AppConfigs
import co.galnoro.core.data.ktor.AuthHttpClientProvider
import co.galnoro.core.data.preference.UserPreference
import io.ktor.client.plugins.kotlinx.serializer.KotlinxSerializer
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.erased.instance

internal object AuthHttpClientProviderBinding : (NoArgBindingKodein<*>) -> AuthHttpClientProvider {
    override fun invoke(
        bindingCtx: NoArgBindingKodein<*>
    ): AuthHttpClientProvider = bindingCtx.run {
        // Named arguments keep the three differently typed dependencies matched to their
        // parameters if the constructor order changes.
        AuthHttpClientProvider(
            appConfigs = instance<AppConfigs>(),
            jsonSerializer = instance<KotlinxSerializer>(),
            userPreference = instance<UserPreference>()
        )
    }
}
