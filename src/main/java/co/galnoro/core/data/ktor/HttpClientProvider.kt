/*
 * Builds Ktor HttpClients that send requests against a shared base URL, decode JSON leniently and
 * set the user agent from UserPreference. They also install GraphQLFeature with the caller's
 * serializer, and full logging in debug builds. provideAuthHttpClient always throws on non-2xx
 * responses and adds no per-request headers. provideHttpClient can instead add bearer-token and
 * locale headers per request and can return non-2xx responses.
 */
package co.galnoro.core.data.ktor

import co.galnoro.core.data.preference.UserPreference
import co.galnoro.core.isDebug
import io.ktor.client.HttpClient
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.kotlinx.serializer.KotlinxSerializer
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.UserAgent
import io.ktor.client.request.HttpRequestPipeline
import io.ktor.client.request.header
import io.ktor.http.HttpHeaders
import io.ktor.http.takeFrom
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/**
 * Unlike provideHttpClient, this client never adds Authorization or fw-locale headers, and its
 * logging depends only on isDebug.
 */
fun provideAuthHttpClient(
    url: String,
    jsonSerializer: KotlinxSerializer,
    userPreference: UserPreference
): HttpClient {
    return httpClient {
        defaultRequest {
            this.url {
                // url is a base URL: its scheme, host and port are used.
                takeFrom(url)
            }
        }
        // A non-2xx status throws, so mapToFwError sees the HTTP error.
        expectSuccess = true

        install(ContentNegotiation) {
            // ignoreUnknownKeys lets responses carry fields the models lack without failing
            // decoding.
            json(Json {
                isLenient = true
                ignoreUnknownKeys = true
            })
        }

        install(GraphQLFeature) {
            serializer = jsonSerializer
        }

        install(UserAgent) {
            agent = userPreference.userAgent
        }

        // LogLevel.ALL logs headers and bodies, including any bearer token.
        if (isDebug()) {
            install(Logging) {
                level = LogLevel.ALL
            }
        }
    }
}

fun provideHttpClient(
    url: String,
    userPreference: UserPreference,
    jsonSerializer: KotlinxSerializer,
    withHeaderInterceptor: Boolean = true,
    doesReturnSuccessOnNon200: Boolean = false,
    loggingEnabled: Boolean = true
): HttpClient {
    return httpClient {
        defaultRequest {
            this.url {
                takeFrom(url)
            }
        }
        // With doesReturnSuccessOnNon200 = true, a 404 is returned to the caller instead of
        // throwing.
        expectSuccess = !doesReturnSuccessOnNon200

        if (withHeaderInterceptor) {
            install("HeaderInterceptor") {
                // Runs for every request, so the current accessToken and locale are read each time
                // and updates apply without rebuilding the client.
                requestPipeline.intercept(HttpRequestPipeline.Before) {
                    // A blank token such as "" or "  " sends no Authorization header.
                    userPreference.accessToken
                        .takeIf { it.isNotBlank() }
                        ?.let { accessToken ->
                            context.header(HttpHeaders.Authorization, "Bearer $accessToken")
                        }
                    context.header("fw-locale", userPreference.locale.apiLangCode)
                }
            }
        }

        install(ContentNegotiation) {
            json(Json {
                isLenient = true
                ignoreUnknownKeys = true
            })
        }

        install(UserAgent) {
            agent = userPreference.userAgent
        }

        // Logging needs both the caller's flag and a debug build.
        if (loggingEnabled && isDebug()) {
            install(Logging) {
                level = LogLevel.ALL
            }
        }

        install(GraphQLFeature) {
            serializer = jsonSerializer
        }
    }
}
