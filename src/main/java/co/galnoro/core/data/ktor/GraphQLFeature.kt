/*
 * Ktor client plugin that turns typed HttpRequestBody payloads into outgoing content and decodes
 * JSON responses. prepare() turns a Config block into a GraphQLFeature that holds one
 * JsonSerializer. install() then adds two interceptors, both in the Transform phase, that share
 * that serializer. The request interceptor picks a content kind by payload variant, and the
 * response interceptor reads JSON bodies. Payloads and responses that don't qualify pass on to
 * later interceptors unchanged.
 */
package co.galnoro.core.data.ktor

import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.json.JsonSerializer
import io.ktor.client.plugins.json.defaultSerializer
import io.ktor.client.request.HttpRequestPipeline
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.statement.HttpResponseContainer
import io.ktor.client.statement.HttpResponsePipeline
import io.ktor.http.ContentType
import io.ktor.http.ParametersBuilder
import io.ktor.http.content.ByteArrayContent
import io.ktor.http.content.TextContent
import io.ktor.http.contentType
import io.ktor.util.AttributeKey
import io.ktor.utils.io.ByteReadChannel

class GraphQLFeature(
    val serializer: JsonSerializer
) {
    class Config {
        /**
         * Stays null unless the install block sets it, in which case prepare() falls back to
         * Ktor's default JSON serializer.
         */
        var serializer: JsonSerializer? = null
    }

    companion object Feature : HttpClientPlugin<Config, GraphQLFeature> {
        /**
         * Key under which the client stores the installed instance, so a lookup by this plugin
         * finds it.
         */
        override val key: AttributeKey<GraphQLFeature> = AttributeKey("graphQL")

        override fun prepare(block: Config.() -> Unit): GraphQLFeature {
            val config = Config().apply(block)
            return GraphQLFeature(config.serializer ?: defaultSerializer())
        }

        override fun install(feature: GraphQLFeature, scope: HttpClient) {
            // Turns HttpRequestBody payloads into outgoing content of the matching kind
            scope.requestPipeline.intercept(HttpRequestPipeline.Phases.Transform) { payload ->
                if (payload is HttpRequestBody) {
                    // Only HttpRequestBody payloads are replaced. Any other payload never reaches
                    // proceedWith and flows on exactly as it came.
                    when (payload) {
                        is HttpRequestBody.Json -> {
                            // The serializer writes the object as JSON content, labelled with its
                            // own default JSON content type.
                            val requestBodyContent =
                                feature.serializer.write(payload.requestBody)
                            proceedWith(requestBodyContent)
                        }
                        is HttpRequestBody.GraphQL -> {
                            // The query string goes out verbatim as text labelled
                            // application/graphql, with no JSON envelope around it.
                            val requestBodyContent = TextContent(
                                text = payload.query,
                                contentType = ContentType.parse("application/graphql")
                            )
                            proceedWith(requestBodyContent)
                        }
                        is HttpRequestBody.File -> {
                            // The raw bytes are sent with no explicit content type.
                            val requestBodyContent = ByteArrayContent(payload.byteArray)
                            proceedWith(requestBodyContent)
                        }
                        is HttpRequestBody.FormData -> {
                            // set() replaces any earlier value, so duplicate keys keep only the
                            // last pair: [("a","1"),("a","2")] sends a=2. The built parameters are
                            // sent URL-encoded as a form.
                            val requestBodyContent = FormDataContent(ParametersBuilder().apply {
                                payload.formData.forEach {
                                    set(it.first, it.second)
                                }
                            }.build())
                            proceedWith(requestBodyContent)
                        }
                    }
                }
            }

            // Deserializes JSON response bodies with the configured serializer
            scope.responsePipeline.intercept(HttpResponsePipeline.Phases.Transform) { (info, body) ->
                if (body !is ByteReadChannel) return@intercept

                // Responses without a Content-Type header are left untouched.
                val contentType =
                    context.response.contentType() ?: return@intercept

                // match() checks only the parameters named in the pattern, so "application/json;
                // charset=utf-8" still matches, while "text/plain" is skipped.
                if (!contentType.match(ContentType.Application.Json)) return@intercept
                // readRemaining() suspends until the whole body is buffered in memory. The
                // serializer then decodes it into the type described by info.
                val response = feature.serializer.read(info, body.readRemaining())
                // Later interceptors receive the decoded object instead of the byte channel.
                proceedWith(HttpResponseContainer(info, response))
            }
        }
    }
}
