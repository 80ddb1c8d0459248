/*
 * HttpClientProvider for the mobile app configuration endpoint. provide() hands
 * mobileAppConfigUrl, UserPreference and the serializer to the shared provideHttpClient builder.
 */
package co.galnoro.core.data.ktor

import co.galnoro.core.AppConfigs
import co.galnoro.core.data.preference.UserPreference
import io.ktor.client.HttpClient
import io.ktor.client.plugins.kotlinx.serializer.KotlinxSerializer

class AppConfigHttpClientProvider(
    private val appConfigs: AppConfigs,
    private val userPreference: UserPreference,
    private val jsonSerializer: KotlinxSerializer
) : HttpClientProvider {

    override fun provide(): HttpClient {
        // The API and gateway providers keep the builder's default, but this one sets
        // doesReturnSuccessOnNon200 to false explicitly.
        return provideHttpClient(
            url = appConfigs.mobileAppConfigUrl,
            userPreference = userPreference,
            jsonSerializer = jsonSerializer,
            doesReturnSuccessOnNon200 = false
        )
    }
}
