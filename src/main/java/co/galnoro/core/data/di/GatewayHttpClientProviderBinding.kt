/*
 * Kodein provider function that builds a GatewayHttpClientProvider. Each time it is invoked it
 * looks up AppConfigs, the KotlinxSerializer and UserPreference in the container by class token
 * with no tag, then hands them to the constructor. So all three types must already be bound
 * without a tag.
 */
package co.galnoro.core.data.di

import co.galnoro.core.AppConfigs
import co.galnoro.core.data.ktor.GatewayHttpClientProvider
import co.galnoro.core.data.preference.UserPreference
import io.ktor.client.plugins.kotlinx.serializer.KotlinxSerializer
import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgBindingKodein

internal object GatewayHttpClientProviderBinding : (NoArgBindingKodein<*>) -> GatewayHttpClientProvider {
    override fun invoke(binding: NoArgBindingKodein<*>): GatewayHttpClientProvider {
        val appConfigs: AppConfigs = binding.dkodein.Instance(
            type = ClassTypeToken(AppConfigs::class.java),
            tag = null
        )
        val jsonSerializer: KotlinxSerializer = binding.dkodein.Instance(
            type = ClassTypeToken(KotlinxSerializer::class.java),
            tag = null
        )
        val userPreference: UserPreference = binding.dkodein.Instance(
            type = ClassTypeToken(UserPreference::class.java),
            tag = null
        )
        // Argument order follows the constructor: config first, then serializer, then preference.
        return GatewayHttpClientProvider(appConfigs, jsonSerializer, userPreference)
    }
}
