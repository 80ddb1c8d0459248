/*
 * Calls the OAuth endpoints that issue and renew login tokens, and decodes each JSON reply into a
 * LoginTokenEntity. Both requests set only the path, so the host and other defaults come from the
 * client that HttpClientProvider supplies.
 */
package co.galnoro.core.data.remote

import co.galnoro.core.data.ktor.HttpClientProvider
import co.galnoro.core.data.ktor.HttpRequestBody
import co.galnoro.core.data.model.LoginTokenEntity
import co.galnoro.core.data.model.RefreshTokenRequestBodyEntity
import co.galnoro.core.data.model.RequestTokenQueryEntity
import io.ktor.client.call.body
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.http.HttpMethod
import io.ktor.http.Parameters
import io.ktor.http.encodedPath

internal class AuthApiImpl(private val clientProvider: HttpClientProvider) : AuthApi {

  /**
   * The client is fetched from the provider on every call instead of being kept in a field.
   */
  private fun getClient() = clientProvider.provide()

  /**
   * Sends the refresh request as a JSON POST body.
   */
  override suspend fun refreshToken(requestBody: RefreshTokenRequestBodyEntity): LoginTokenEntity = getClient().request { url { encodedPath = "/oauth/refresh-token" }; setBody(HttpRequestBody.Json(requestBody)); method = HttpMethod.Post }.body()

  /**
   * Unlike refresh, this sends every field as a URL-encoded form in a POST body.
   */
  override suspend fun requestToken(query: RequestTokenQueryEntity): LoginTokenEntity = getClient().request {
    url {
      encodedPath = "/oauth/token"
    }
    setBody(FormDataContent(Parameters.build {
      append("client_id", query.clientId)
      append("client_secret", query.clientSecret)
      append("grant_type", query.grantType)
      append("code", query.authorizationCode)
      append("callback_url", query.callbackUrl)
    }))
    method = HttpMethod.Post
  }.body()
}
