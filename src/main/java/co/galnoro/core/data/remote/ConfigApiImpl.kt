/*
 * Loads the app configuration with a single GET to a fixed JSON path on the provider's client,
 * then decodes the body into GetAppConfigResponseEntity.
 */
package co.galnoro.core.data.remote

import co.galnoro.core.data.ktor.HttpClientProvider
import co.galnoro.core.data.model.GetAppConfigResponseEntity
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.encodedPath

class ConfigApiImpl(private val httpClientProvider: HttpClientProvider) : ConfigApi {

    override suspend fun getAppConfig(): GetAppConfigResponseEntity =
        httpClientProvider.provide()
            .get {
                url {
                    // Only the path is set here; host and scheme are left to the provided client.
                    encodedPath = "/fw-app-config.json"
                }
            }
            .body()
}
