/*
 * HttpClientProvider for the gateway. provide() passes galnoroGatewayUrl, UserPreference and the
 * serializer to the shared provideHttpClient builder, with doesReturnSuccessOnNon200 left at its
 * default.
 */
package co.galnoro.core.data.ktor

import co.galnoro.core.AppConfigs
import co.galnoro.core.data.preference.UserPreference
import io.ktor.client.HttpClient
import io.ktor.client.plugins.kotlinx.serializer.KotlinxSerializer

class GatewayHttpClientProvider(
    private val appConfigs: AppConfigs,
    private val jsonSerializer: KotlinxSerializer,
    private val userPreference: UserPreference
) : HttpClientProvider {
    override fun provide(): HttpClient {
        return provideHttpClient(
            url = appConfigs.galnoroGatewayUrl,
            userPreference = userPreference,
            jsonSerializer = jsonSerializer
        )
    }
}
