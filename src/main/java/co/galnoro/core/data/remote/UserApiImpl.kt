/*
 * Sends the current user's requests through two Ktor clients. Plain REST GET and PUT calls under
 * /api go through the default client. GraphQL queries are POSTed to /graphql through the gateway
 * client. Each method builds one request, sends it and turns the response body into its entity
 * type. Both clients are taken from their providers on every property read, so each call uses
 * whatever client the provider returns then, and no state is kept between calls.
 */
package co.galnoro.core.data.remote

import co.galnoro.core.data.ktor.HttpClientProvider
import co.galnoro.core.data.ktor.HttpRequestBody
import co.galnoro.core.data.model.GetThirdPartyTokensResponseBodyEntity
import co.galnoro.core.data.model.GetUserBannedStatusApiResponseEntity
import co.galnoro.core.data.model.GetUserBuyerReferralApiResponseEntity
import co.galnoro.core.data.model.GetUserProfileGatewayApiResponseEntity
import co.galnoro.core.data.model.GetUserWalletApiResponseEntity
import co.galnoro.core.data.model.UserProfileEntity
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.http.encodedPath

internal class UserApiImpl(
    private val clientProvider: HttpClientProvider,
    private val gatewayHttpClientProvider: HttpClientProvider
) : UserApi {
    // default client
    private val client: HttpClient
        get() = clientProvider.provide()
    // http client for graphql/gateway
    private val gatewayHttpClient: HttpClient
        get() = gatewayHttpClientProvider.provide()


    /**
     * Asks the gateway for the provider name and access token of each of the user's third-party
     * tokens.
     */
    override suspend fun getThirdPartyTokens(): GetThirdPartyTokensResponseBodyEntity {
        return gatewayHttpClient.post(
            block = {
                url { encodedPath = "/graphql" }
                setBody(HttpRequestBody.GraphQL(query = "            query{\n  user{\n    third_party_tokens{\n      provider\n      access_token\n    }\n  }\n}"))
            }
        ).body<GetThirdPartyTokensResponseBodyEntity>()
    }

    /**
     * Only banned_at and account_status_note are selected, so the response entity carries just
     * those two fields.
     */
    override suspend fun getUserBannedStatus(): GetUserBannedStatusApiResponseEntity {
        return gatewayHttpClient.post(
            block = {
                url { encodedPath = "/graphql" }
                setBody(HttpRequestBody.GraphQL(query = "{\n  user { \n    banned_at\n    account_status_note\n  }\n}"))
            }
        ).body<GetUserBannedStatusApiResponseEntity>()
    }
    override suspend fun getUserBuyerReferral(): GetUserBuyerReferralApiResponseEntity {
        return client.get {
            url { encodedPath = "/api/user/me/referral" }
            // Ktor appends this to the URL as the query string ?program=buyer_referral.
            parameter("program",  "buyer_referral")
        }.body<GetUserBuyerReferralApiResponseEntity>()
    }

    override suspend fun getUserProfile(): UserProfileEntity {
        // The path targets "me", so the server picks the user from the client's own request setup
        // rather than from an argument.
        return client.get { url { encodedPath = "/api/user/me" } }.body<UserProfileEntity>()
    }

    override suspend fun getUserProfileGateway(): GetUserProfileGatewayApiResponseEntity{
        return gatewayHttpClient.post {
            url { encodedPath = "/graphql" }
            setBody(
                body= HttpRequestBody.GraphQL(query = "{\n  user {\n    id\n    username\n    banned_at\n    created_at\n    account_status_note\n    display_name\n    firstName\n    lastName\n    email\n    email_verified\n    has_password\n    phone_number\n    phone_number_verified\n    image\n    is_selling\n    wallet\n    seller_verification_status\n    favorite_products {\n      product_id\n      user_id\n    }\n    user_locale_setting{\n      locale{\n        code\n      }\n    }\n    total_orders\n  }\n}")
            )
        }.body()
    }

    override suspend fun getUserWallet(): GetUserWalletApiResponseEntity {
        return gatewayHttpClient.post(
            block = {
                url { encodedPath = "/graphql" }
                setBody(HttpRequestBody.GraphQL(query = "            query{\n  user{\n    wallet\n  }\n}"))
            }
        ).body<GetUserWalletApiResponseEntity>()
    }
    override suspend fun updateUserLastOnlineTimeStamp(userId: String) {
        // The body is read as Unit, so no model is parsed and the method only waits for the PUT to
        // complete.
        client.put { url { encodedPath = "/api/v4/user/$userId/online-stats" } }.body<Unit>()
    }
}
