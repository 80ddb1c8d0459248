/*
 * Builds ApiHttpClientProvider from AppConfigs, the shared KotlinxSerializer and UserPreference,
 * each resolved untagged from the binding context.
 */
package co.galnoro.core.data.di

import co.galnoro.core.AppConfigs
import co.galnoro.core.data.ktor.ApiHttpClientProvider
import co.galnoro.core.data.preference.UserPreference
import io.ktor.client.plugins.kotlinx.serializer.KotlinxSerializer
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.erased.instance

internal object ApiHttpClientProviderBinding : (NoArgBindingKodein<*>) -> ApiHttpClientProvider {
    override fun invoke(
        bindingCtx: NoArgBindingKodein<*>
    ): ApiHttpClientProvider = bindingCtx.run {
        // Each untagged instance lookup needs a matching binding registered in the same container,
        // or invoking this binding fails.
        ApiHttpClientProvider(
            appConfigs = instance<AppConfigs>(),
            jsonSerializer = instance<KotlinxSerializer>(),
            userPreference = instance<UserPreference>()
        )
    }
}
