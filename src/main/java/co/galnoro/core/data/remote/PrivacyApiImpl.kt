/*
 * Loads the terms-and-conditions and privacy documents in one GraphQL POST and decodes the reply
 * into GetTermsAndPrivacyResponseEntity. As in the other remote classes, the client is looked up
 * through the provider each time it is used.
 */
package co.galnoro.core.data.remote

import co.galnoro.core.data.ktor.HttpClientProvider
import co.galnoro.core.data.ktor.HttpRequestBody
import co.galnoro.core.data.model.GetTermsAndPrivacyResponseEntity

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.encodeURLPath
import io.ktor.http.encodedPath

class PrivacyApiImpl(
    private val clientProvider: HttpClientProvider,
) : PrivacyApi {
    val client: HttpClient
        get() = clientProvider.provide()

    override suspend fun getTermsAndPrivacy(): GetTermsAndPrivacyResponseEntity {
        // The call is a POST to the single GraphQL endpoint even though it only reads data.
        return client.post {
            url { encodedPath = "/graphql" }
            // The query asks for the privacy field twice, once with type "t&c" and once with
            // "privacy". It aliases them as terms and privacy so that both results come back under
            // separate keys in one response.
            setBody(
                HttpRequestBody.GraphQL(
                    query = "query {\n" +
                            "  terms: privacy(type: \"t&c\"){\n" +
                            "    id\n" +
                            "    type\n" +
                            "    content\n" +
                            "    version\n" +
                            "  }\n" +
                            "  privacy: privacy(type: \"privacy\"){\n" +
                            "    id\n" +
                            "    type\n" +
                            "    content\n" +
                            "    version\n" +
                            "  }\n" +
                            "}"
                )
            )
        }.body()
    }

    // Marks the privacy notice as viewed; the reply body is not read.
    override suspend fun viewPrivacyNotice(privacyNoticeId: String) {
        client.post { url { encodedPath = "/api/privacy/${privacyNoticeId.encodeURLPath()}/view" } }
    }
}
