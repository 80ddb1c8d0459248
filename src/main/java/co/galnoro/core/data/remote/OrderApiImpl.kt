/*
 * Calls the order and payment backend over a Ktor HttpClient, with one suspend method for each
 * endpoint. Each method gets its client through getClient and builds a GET or POST with a fixed
 * encoded path. It then adds query parameters or a JSON body and decodes the response with body()
 * into the method's declared return type. searchLocalServedOrder differs because it builds GraphQL
 * query text from the caller's escaped values and posts it to /graphql. Nothing is kept between
 * calls except the injected providers.
 */
package co.galnoro.core.data.remote

import co.galnoro.core.data.ktor.HttpClientProvider
import co.galnoro.core.data.ktor.HttpRequestBody
import co.galnoro.core.data.model.AvailablePaymentMethodEntity
import co.galnoro.core.data.model.LocalServedOrderEntity
import co.galnoro.core.data.model.OrderDetailEntity
import co.galnoro.core.data.model.SearchArchivedByOrderIdApiRequestBodyEntity
import co.galnoro.core.data.model.SubmitInstantHireApiRequestBodyEntity
import co.galnoro.core.data.model.SubmitInstantHireApiResponseBodyEntity
import co.galnoro.core.data.model.ValidateInvoiceResponseEntity
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.encodedPath

class OrderApiImpl constructor(
    private val clientProvider: HttpClientProvider,
    private val gatewayHttpClientProvider: HttpClientProvider,
) : OrderApi {

    override suspend fun getAvailablePaymentMethods(): List<AvailablePaymentMethodEntity> {
        return getClient().get {
            url { encodedPath = "/api/payment/available-method" }
        }.body()
    }

    /**
     * The id is sent as the query parameter id, not as part of the path. If decoding the response
     * fails, body() throws to the suspending caller.
     */
    override suspend fun getOrderDetail(id: String): OrderDetailEntity {
        return getClient().get {
            url { encodedPath = "/api/order" }
            parameter("id", id)
        }.body()
    }

    override suspend fun searchLocalServedOrder(
        orderCode: String,
        status: String
    ): LocalServedOrderEntity {
        // order_code and status are escaped before they are placed in the query, so a quote,
        // backslash or newline cannot close the string literal early. For example, a status of a"b
        // is sent as a\"b. Paging is fixed to the first page of ten channels.
        val query = """
             query ChatChannel {
              chatChannels(
                page: 1,
                limit: 10,
                order_params: {order_code: "${orderCode.escapeGraphQl()}", status: "${status.escapeGraphQl()}"},
                metadata_params: {key: "null", value: "null"}
              ) {
                page
                limit
                total_pages
                total_items
                channels {
                name
                channel_url
                custom_type
                created_at
                channel {
                  created_at
                  custom_type
                  channel_url
                  name
                }
                members {
                  nickname
                  profile_url
                  user_id
                }
                metadata {
                  badge_status
                  seller
                  buyer
                  order_type
                }
                product {
                  title
                }
                last_message {
                  message
                  type
                  custom_type
                  created_at
                  channel_url
                  data
                }
              }
            }
          }
          """.trimIndent()

        return getClient().post {
            url { encodedPath = "/graphql" }
            // The query text is wrapped in a request entity and sent as JSON. The reply is decoded
            // straight into LocalServedOrderEntity.
            setBody(HttpRequestBody.Json(SearchArchivedByOrderIdApiRequestBodyEntity(query = query)))
        }.body()
    }

    override suspend fun submitInstantHire(entity: SubmitInstantHireApiRequestBodyEntity): SubmitInstantHireApiResponseBodyEntity {
       return getClient().post {
            url { encodedPath = "/api/message/instant-hire" }
            // The caller's entity is sent unchanged as the JSON body.
            setBody(HttpRequestBody.Json(entity))
        }.body()
    }

    override suspend fun validateInvoice(
        orderId: String,
        hasWht: Boolean,
        couponCode: String?
    ): ValidateInvoiceResponseEntity {
        return getClient().get {
            url { encodedPath = "/api/order/validate-purchase" }
            parameter("order_id", orderId)
            // The Boolean is sent in its string form, so the query reads has_WHT=true or
            // has_WHT=false.
            parameter("has_WHT", hasWht)
            // A null coupon leaves coupon_code out of the request entirely rather than sending an
            // empty value.
            couponCode?.let { parameter("coupon_code", it) }
        }.body()
    }

    /**
     * Asks the provider for a client on every request, so each call uses whatever client provide
     * returns at that moment.
     */
    private fun getClient(): HttpClient {
        return clientProvider.provide()
    }

    // Escapes a value so it stays inside a GraphQL string literal
    private fun String.escapeGraphQl(): String =
        replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r")
}
