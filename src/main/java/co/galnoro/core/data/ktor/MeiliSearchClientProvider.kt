/*
 * Supplies an HttpClient aimed at the configured MeiliSearch URL, handing the user preferences and
 * JSON serializer to the shared provideHttpClient builder.
 */
package co.galnoro.core.data.ktor

import co.galnoro.core.AppConfigs
import co.galnoro.core.data.preference.UserPreference
import io.ktor.client.HttpClient
import io.ktor.client.plugins.kotlinx.serializer.KotlinxSerializer

class MeiliSearchClientProvider(
    private val appConfigs: AppConfigs,
    private val jsonSerializer: KotlinxSerializer,
    private val userPreference: UserPreference
) : HttpClientProvider {

    override fun provide(): HttpClient = provideHttpClient(
        url = appConfigs.meiliSearchUrl,
        userPreference = userPreference,
        jsonSerializer = jsonSerializer,
        loggingEnabled = false,
    )
}
