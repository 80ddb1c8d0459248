/*
 * Builds a Ktor HttpClient for the Omise API. Every request gets the base URL and a Basic
 * Authorization header built from the token. JSON bodies are decoded leniently, and all traffic is
 * logged with that header masked.
 */
@file:JvmName("OmiseHttpClientProviderKt")

package co.galnoro.core.data.remote

import co.galnoro.core.data.ktor.GraphQLFeature
import io.ktor.client.HttpClient
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.kotlinx.serializer.KotlinxSerializer
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.HttpRequestPipeline
import io.ktor.client.request.header
import io.ktor.http.HttpHeaders
import io.ktor.http.takeFrom
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

fun provideOmiseHttpClient(url: String, jsonSerializer: KotlinxSerializer, omiseToken: String) =
    HttpClient {
        defaultRequest {
            // The value is a base URL: its scheme, host and port are used.
            this.url.takeFrom(url)
        }
        // With this set, a response whose status is not a success throws an exception instead of
        // being returned to the caller.
        expectSuccess = true

        install("HeaderInterceptor") {
            // The Before phase runs first in the request pipeline, so every request gets the
            // header before any later phase handles it.
            requestPipeline.intercept(HttpRequestPipeline.Phases.Before) {
                this.context.header(
                    HttpHeaders.Authorization,
                    "Basic $omiseToken"
                )
            }
        }

        install(ContentNegotiation) {
            json(
                json = Json {
                    this.isLenient = true
                    // Response fields that the model classes lack are skipped instead of failing
                    // decoding.
                    this.ignoreUnknownKeys = true
                }
            )
        }

        install(Logging) {
            level = LogLevel.ALL
            // Keep the Omise token out of the logged headers
            sanitizeHeader { header -> header == HttpHeaders.Authorization }
        }

        install(GraphQLFeature) {
            // GraphQLFeature uses the caller's serializer, not the Json instance configured above.
            this.serializer = jsonSerializer
        }
    }
