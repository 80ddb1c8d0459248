/*
 * Fetches product data from remote services: product detail and badges through GraphQL POST
 * requests to the gateway client, and payment details through a REST GET on the API client. Each
 * method builds its request inline, sets an encoded path on the client's configured base URL, and
 * lets body() turn the response into the method's declared entity type. The detail query reuses
 * one shared field selection string, so both detail screens and any caller of getProductDetail see
 * the same fields.
 */
package co.galnoro.core.data.remote

import co.galnoro.core.AppConfigs
import co.galnoro.core.data.ktor.HttpClientProvider
import co.galnoro.core.data.ktor.HttpRequestBody
import co.galnoro.core.data.meilisearch.MeiliSearchIndexProvider
import co.galnoro.core.data.model.GetPaymentDetailApiResponseEntity
import co.galnoro.core.data.model.GetProductBadgesEntity
import co.galnoro.core.data.model.GetProductDetailEntity
import co.galnoro.core.data.preference.UserPreference
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.encodedPath

class ProductApiImpl(
    private val gatewayHttpClientProvider: HttpClientProvider,
    private val meiliSearchClientProvider: HttpClientProvider,
    private val apiHttpClientProvider: HttpClientProvider,
    private val appConfigs: AppConfigs,
    private val userPreference: UserPreference,
    private val meiliSearchIndexProvider: MeiliSearchIndexProvider
) : ProductApi {

    /**
     * Field selection spliced into the product block of the detail query; trimIndent removes the
     * common leading indentation, and any field added here must exist on the GraphQL product type
     * or the query fails validation.
     */
    private val productFieldQuery = """
           id
           title
           description
           slug
           base_price
           purchase_count
           completion_rate
           is_new_onboard
           show_phone_number
           status
           show
           overall_rating {
             average_responsiveness_rating
             average_service_rating
             average_skill_rating
             average_worth_rating
             count
             overall_rating
           }
           websites {
               id
               name
               link
               followers
               product_id
               sort_order
           }
           work_steps {
             description
           }
           user {
          created_at
          id
          first_name
             phone_number
          image
          last_online_at
          experiences {
            icon_url
            type
            data
          }
          stats {
            conversion_rate
            id
            response_rate
            response_time
          }
          username
        }
           is_instant_hire
           favorites{
             id
             user_id
           }
           badges
           category{
             id
             slug
           }
           subcategory{
             id
             slug
           }
           socials {
               id
               description
               followers 
               link
               product_id
               reference_id
               social_name
               user_id
               username
           }
           packages {
          id,
          product_id,
          title
          description
          price
          delivery_time
          sort_order
          delivery_time
          is_new_onboard
          product_attribute_value_ids
             show
          system_attributes {
            id
               name
               description
            value
            unit
          }
          attribute_values {
            id
            name
            description
            sort_order
               is_contained
          }
        }
           images{
             id
             image_medium
             image_thumbnail
             is_cover_photo
             source
             type
             video_id
           }
           attribute_values {
               id
               name
               slug
               attribute_slug    
               sort_order
               is_contained
           }
           detail_decor {
               badges {
                   name
                   main {
                       title
                       tooltip
                       text_color
                       bg_color
                   }
                   sub {
                       title
                       tooltip
                       text_color
                       bg_color
                   }
                   badge_image
                   tooltip
               }
           }
    """.trimIndent()

    /**
     * Resolved through provide() on every access rather than stored, so each request asks the
     * provider for its client at call time.
     */
    private val gatewayHttpClient: HttpClient
        get() = gatewayHttpClientProvider.provide()

    /**
     * Same per-access lookup as the gateway client, but used for the REST endpoint.
     */
    private val apiHttpClient: HttpClient
        get() = apiHttpClientProvider.provide()

    override suspend fun getProductBadges(
        productId: String,
        isSlug: Boolean,
        referenceId: String
    ): GetProductBadgesEntity {
        // Selects only the badges field; productId and referenceId are placed inside quotes as
        // GraphQL strings, while isSlug is written as a bare boolean literal.
        return gatewayHttpClient.post {
            url {
                // GraphQL is served at /graphql, and the query text travels in the POST body as
                // HttpRequestBody.GraphQL.
                this.encodedPath = "/graphql"
            }
            setBody(
                HttpRequestBody.GraphQL(
                    """{
      product(id: "$productId", is_slug: $isSlug, reference_id: "$referenceId"){
        badges
      }
    }
            """.trimIndent()
                )
            )
        }.body()
    }

    override suspend fun getProductDetail(
        productId: String,
        isSlug: Boolean,
        referenceId: String,
        page: Int?,
        position: Int?,
        filterUsed: Boolean?,
        source: String?
    ): GetProductDetailEntity {
        return gatewayHttpClient.post {
            url {
                this.encodedPath = "/graphql"
            }
            // Optional arguments are appended only when non-null: page and position as bare
            // numbers, source quoted, filterUsed as a boolean. For example, page 2, position null,
            // source null and filterUsed true give product(id: "x", is_slug: false, reference_id:
            // "r", page: 2, filter_used: true).
            setBody(
                HttpRequestBody.GraphQL(
                    """{
      product(id: "$productId", is_slug: $isSlug, reference_id: "$referenceId"${if (page == null) "" else ", page: $page"}${if (position == null) "" else ", position: $position"}${if (source == null) "" else ", source: \"$source\""}, ${if (filterUsed == null) "" else "filter_used: $filterUsed"}){
        $productFieldQuery
      }
    }
            """.trimIndent()
                )
            )
        }.body()
    }

    override suspend fun getPaymentDetailBeforeCreateOrder(
        productId: String,
        packageId: String,
        isWht: Boolean,
        couponCode: String?
    ): GetPaymentDetailApiResponseEntity {
        // Uses the API client with a plain GET instead of the gateway, and productId becomes a
        // segment of the payment-details path.
        return apiHttpClient.get {
            url {
                encodedPath = "/api/product/$productId/payment-details"
            }
            // packageId and isWht always go into the query string; isWht is sent as the text true
            // or false.
            parameter("package_id", packageId)
            parameter("is_wht", isWht)
            // coupon_code is added only when a code is given, so packageId "p1", isWht false and
            // no coupon yield ?package_id=p1&is_wht=false.
            if (couponCode != null) {
                parameter("coupon_code", couponCode)
            }
        }.body()
    }
}
