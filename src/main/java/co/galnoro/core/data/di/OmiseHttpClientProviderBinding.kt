/*
 * Builds the OmiseHttpClientProvider when the Kodein container asks for it, combining the app
 * configuration with the shared KotlinxSerializer binding.
 */
package co.galnoro.core.data.di

import co.galnoro.core.data.remote.OmiseHttpClientProvider
import co.galnoro.core.extension.appConfigs
import io.ktor.client.plugins.kotlinx.serializer.KotlinxSerializer
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.erased.instance

internal object OmiseHttpClientProviderBinding : (NoArgBindingKodein<*>) -> OmiseHttpClientProvider {
    override fun invoke(
        bindingCtx: NoArgBindingKodein<*>
    ): OmiseHttpClientProvider = bindingCtx.run {
        OmiseHttpClientProvider(
            appConfigs = appConfigs,
            jsonSerializer = instance<KotlinxSerializer>()
        )
    }
}
