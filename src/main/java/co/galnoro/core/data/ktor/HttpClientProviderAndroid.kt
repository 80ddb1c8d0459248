/*
 * Builds the Android HttpClient for the shared expect declaration, fixing OkHttp engine limits
 * before running the caller's configuration.
 */
package co.galnoro.core.data.ktor

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttp
import java.util.concurrent.TimeUnit

// OkHttp-backed client with 60-second timeouts and retry on connection failure
internal fun httpClient(block: HttpClientConfig<*>.() -> Unit) = HttpClient(OkHttp) {
    engine {
        config {
            connectTimeout(60, TimeUnit.SECONDS)
            callTimeout(60, TimeUnit.SECONDS)
            readTimeout(60, TimeUnit.SECONDS)
            writeTimeout(60, TimeUnit.SECONDS)
            retryOnConnectionFailure(true)
        }
    }
    // Runs after the engine setup, so caller settings are applied on top of the preset timeouts.
    block()
}
