/*
 * Checks how mapToFwError classifies failures. A failed host lookup becomes
 * NoInternetConnectionError. A 400 response whose JSON body holds an error object becomes a
 * CommonHttpError carrying that object's message, the HTTP status and its error_code.
 */
package co.galnoro.core.error

import com.sun.net.httpserver.HttpServer
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.InetSocketAddress
import java.net.UnknownHostException

// Run in Robolectric's sandbox like the other tests, so OkHttp never meets android-all's classes outside it.
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = android.app.Application::class)
class FwErrorTest {

    @Test
    fun failedHostLookupIsNoInternet() = runBlocking {
        // Only the exception type matters here, so no request is made.
        assertEquals(NoInternetConnectionError, UnknownHostException("api").mapToFwError())
    }

    @Test
    fun apiErrorBodyGivesItsMessageAndCode() = runBlocking {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                val body = """{"error":{"error_code":"COUPON_USED","message":"Coupon already used"}}""".toByteArray()
                exchange.responseHeaders.add("Content-Type", "application/json")
                exchange.sendResponseHeaders(400, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
        try {
            val error = try {
                // expectSuccess makes the client throw on the 400, so the mapping sees the
                // response exception rather than a returned response.
                HttpClient { expectSuccess = true }.get("http://127.0.0.1:${server.address.port}/api/order/validate-purchase")
                null
            } catch (e: Throwable) {
                e.mapToFwError()
            }
            // The message and the code are read from the nested error object, and the status comes
            // from the response itself.
            assertEquals(CommonHttpError("Coupon already used", HttpStatusCode.BadRequest, "COUPON_USED"), error)
        } finally {
            server.stop(0)
        }
    }
}
