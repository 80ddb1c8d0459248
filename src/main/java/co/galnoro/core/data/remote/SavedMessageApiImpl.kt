/*
 * Fetches the user's saved message collections, each with its id, title, role and messages, by
 * POSTing one fixed GraphQL query to the gateway's /graphql path and decoding the reply into the
 * response entity.
 */
package co.galnoro.core.data.remote

import co.galnoro.core.data.ktor.HttpClientProvider
import co.galnoro.core.data.ktor.HttpRequestBody
import co.galnoro.core.data.model.GetSavedMessagesCollectionsApiResponseEntity
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.encodedPath

class SavedMessageApiImpl(
    private val gatewayHttpClientProvider: HttpClientProvider,
) : SavedMessageApi {
    override suspend fun getSavedMessagesCollections(): GetSavedMessagesCollectionsApiResponseEntity {
        // The trailing body() call decodes the response into the declared return type, so the
        // whole call resolves to the entity.
        return getGatewayHttpClient()
            .post {
                url {
                    // Only the path is set here, so scheme and host come from the provided
                    // client's configuration.
                    encodedPath = "/graphql"
                }
                // trimIndent strips the shared leading spaces, so the query goes out without the
                // source indentation.
                setBody(
                    HttpRequestBody.GraphQL(
                        query = """
                            {
                              user {
                                message_collections {
                                  id
                                  title
                                  role
                                  messages {
                                    id
                                    title
                                    message
                                  }
                                }
                              }
                            }
                        """.trimIndent()
                    )
                )
            }
            .body()
    }

    /**
     * provide() is called on every request; no client is kept in a field.
     */
    private fun getGatewayHttpClient(): HttpClient {
        return gatewayHttpClientProvider.provide()
    }
}
