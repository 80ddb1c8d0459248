/*
 * Kodein provider function that builds an AppConfigHttpClientProvider. It looks up AppConfigs,
 * UserPreference and the KotlinxSerializer in the container by class token with no tag, so each of
 * the three must be bound untagged.
 */
package co.galnoro.core.data.di

import co.galnoro.core.AppConfigs
import co.galnoro.core.data.ktor.AppConfigHttpClientProvider
import co.galnoro.core.data.preference.UserPreference
import io.ktor.client.plugins.kotlinx.serializer.KotlinxSerializer
import org.kodein.di.ClassTypeToken
import org.kodein.di.bindings.NoArgBindingKodein

internal object AppConfigHttpClientProviderBinding :
    (NoArgBindingKodein<*>) -> AppConfigHttpClientProvider {

    override fun invoke(binding: NoArgBindingKodein<*>): AppConfigHttpClientProvider {
        val appConfigs: AppConfigs = binding.dkodein.Instance(
            type = ClassTypeToken(AppConfigs::class.java),
            tag = null
        )
        val userPreference: UserPreference = binding.dkodein.Instance(
            type = ClassTypeToken(UserPreference::class.java),
            tag = null
        )
        val jsonSerializer: KotlinxSerializer = binding.dkodein.Instance(
            type = ClassTypeToken(KotlinxSerializer::class.java),
            tag = null
        )
        // This constructor takes the preference before the serializer, which is the reverse of the
        // gateway provider's order. The two types differ, so passing them in the wrong order fails
        // to compile rather than mixing them up.
        return AppConfigHttpClientProvider(appConfigs, userPreference, jsonSerializer)
    }
}
