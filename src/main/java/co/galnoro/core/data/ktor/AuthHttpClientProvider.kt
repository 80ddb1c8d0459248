/*
 * HttpClientProvider for authentication. provide() builds its client through
 * provideAuthHttpClient, a separate builder from the provideHttpClient used by the other
 * providers, and points it at galnoroAuthUrl with the same serializer and UserPreference.
 */
package co.galnoro.core.data.ktor

import co.galnoro.core.AppConfigs
import co.galnoro.core.data.preference.UserPreference
import io.ktor.client.HttpClient
import io.ktor.client.plugins.kotlinx.serializer.KotlinxSerializer

class AuthHttpClientProvider(
    private val appConfigs: AppConfigs,
    private val jsonSerializer: KotlinxSerializer,
    private val userPreference: UserPreference
) : HttpClientProvider {
    override fun provide(): HttpClient {
        return provideAuthHttpClient(
            url = appConfigs.galnoroAuthUrl,
            jsonSerializer = jsonSerializer,
            userPreference = userPreference
        )
    }
}
