/*
 * HttpClientProvider for the main API. provide() passes the configured galnoroApiUrl, the stored
 * UserPreference and the JSON serializer to the shared provideHttpClient builder, and leaves
 * doesReturnSuccessOnNon200 at that builder's default.
 */
package co.galnoro.core.data.ktor

import co.galnoro.core.AppConfigs
import co.galnoro.core.data.preference.UserPreference
import io.ktor.client.HttpClient
import io.ktor.client.plugins.kotlinx.serializer.KotlinxSerializer

class ApiHttpClientProvider(
    private val appConfigs: AppConfigs,
    private val jsonSerializer: KotlinxSerializer,
    private val userPreference: UserPreference
) : HttpClientProvider {
    override fun provide(): HttpClient {
        return provideHttpClient(
            url = appConfigs.galnoroApiUrl,
            userPreference = userPreference,
            jsonSerializer = jsonSerializer
        )
    }
}
