/*
 * Builds MeiliSearchClientProvider from AppConfigs, the shared KotlinxSerializer and
 * UserPreference, mirroring the Auth and Api client provider bindings so that the three differ
 * only in the provider class they construct.
 */
package co.galnoro.core.data.di

import co.galnoro.core.AppConfigs
import co.galnoro.core.data.ktor.MeiliSearchClientProvider
import co.galnoro.core.data.preference.UserPreference
import io.ktor.client.plugins.kotlinx.serializer.KotlinxSerializer
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.erased.instance

internal object MeiliSearchClientProviderBinding : (NoArgBindingKodein<*>) -> MeiliSearchClientProvider {
    override fun invoke(
        bindingCtx: NoArgBindingKodein<*>
    ): MeiliSearchClientProvider = bindingCtx.run {
        // Nothing is cached here, so a fresh provider is constructed every time this function
        // runs.
        MeiliSearchClientProvider(
            appConfigs = instance<AppConfigs>(),
            jsonSerializer = instance<KotlinxSerializer>(),
            userPreference = instance<UserPreference>()
        )
    }
}
