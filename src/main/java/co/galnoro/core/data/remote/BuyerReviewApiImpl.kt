/*
 * Fetches buyer-review reference data over HTTP: each method gets a client from the provider,
 * sends a GET to its own fixed path and decodes the response body into the declared entity type.
 */
package co.galnoro.core.data.remote

import co.galnoro.core.data.ktor.HttpClientProvider
import co.galnoro.core.data.model.GetBuyerReviewExpectationApiResponseEntity
import co.galnoro.core.data.model.GetBuyerReviewProductUsageApiResponseEntity
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.http.encodedPath

class BuyerReviewApiImpl(private val clientProvider: HttpClientProvider) : BuyerReviewApi {

    override suspend fun getBuyerReviewExpectation(): GetBuyerReviewExpectationApiResponseEntity =
        getClient()
            .get {
                url {
                    encodedPath = "/api/order/seller-review/satisfaction"
                }
            }
            .body()

    override suspend fun getBuyerReviewProductUsage(): GetBuyerReviewProductUsageApiResponseEntity =
        getClient()
            .get {
                url {
                    encodedPath = "/api/product/usage"
                }
            }
            .body()

    /**
     * The provider is asked on every request rather than the client being kept in a field, so each
     * call uses whatever client provide() returns at that moment.
     */
    private fun getClient(): HttpClient = clientProvider.provide()
}
