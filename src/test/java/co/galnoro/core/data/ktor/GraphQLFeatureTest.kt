/*
 * Checks that GraphQLFeature sends each HttpRequestBody kind with its own content type and
 * encoding. A GraphQL body goes out as the raw query text under application/graphql, and a Json
 * body as serialized JSON under application/json. A FormData body goes out as url-encoded pairs
 * under application/x-www-form-urlencoded. A local HTTP server records each request as its media
 * type and body.
 */
package co.galnoro.core.data.ktor

import co.galnoro.core.data.di.createKtorSerializer
import co.galnoro.core.data.model.SearchArchivedByOrderIdApiRequestBodyEntity
import com.sun.net.httpserver.HttpServer
import io.ktor.client.HttpClient
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.InetSocketAddress

// Run in Robolectric's sandbox like the other tests, so OkHttp never meets android-all's classes outside it.
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class GraphQLFeatureTest {

    @Test
    fun eachBodyKindGoesOutWithItsContentType() = runBlocking {
        val received = mutableListOf<String>()
        // Port 0 lets the system pick a free port, and the server answers 204 with no body, so
        // each post finishes without a response to parse.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                received += exchange.requestHeaders.getFirst("Content-Type").substringBefore(";") + " " +
                    exchange.requestBody.readBytes().decodeToString()
                exchange.sendResponseHeaders(204, -1)
                exchange.close()
            }
            start()
        }
        val client = HttpClient { install(GraphQLFeature) { serializer = createKtorSerializer() } }
        val url = "http://127.0.0.1:${server.address.port}/graphql"
        try {
            client.post(url) { setBody(HttpRequestBody.GraphQL(query = "{ user { id } }")) }
            client.post(url) { setBody(HttpRequestBody.Json(SearchArchivedByOrderIdApiRequestBodyEntity(query = "q"))) }
            client.post(url) {
                setBody(object : HttpRequestBody.FormData() {
                    // The space in the second value is expected to arrive as a plus sign under
                    // form encoding.
                    override val formData = listOf("a" to "1", "b" to "x y")
                })
            }
        } finally {
            // Stopping the server in finally frees the port even when a post throws.
            server.stop(0)
        }
        assertEquals(
            listOf(
                "application/graphql { user { id } }",
                "application/json {\"query\":\"q\"}",
                "application/x-www-form-urlencoded a=1&b=x+y"
            ),
            received
        )
    }
}
