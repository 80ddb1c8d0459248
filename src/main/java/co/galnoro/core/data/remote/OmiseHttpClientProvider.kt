/*
 * Supplies HttpClients for Omise calls by handing the configured Omise URL and token, plus the
 * JSON serializer, to provideOmiseHttpClient, and reads those config values afresh on every
 * provide call.
 */
package co.galnoro.core.data.remote

import co.galnoro.core.AppConfigs
import co.galnoro.core.data.ktor.HttpClientProvider
import io.ktor.client.HttpClient
import io.ktor.client.plugins.kotlinx.serializer.KotlinxSerializer

class OmiseHttpClientProvider(
    private val appConfigs: AppConfigs,
    private val jsonSerializer: KotlinxSerializer
) : HttpClientProvider {

    override fun provide(): HttpClient =
        provideOmiseHttpClient(appConfigs.omiseUrl, jsonSerializer, appConfigs.omiseToken)
}
