/*
 * Fetches popup settings with a GET and reports a popup action with a POST, each decoding the
 * reply into its method's return type. Only the request path is set here; everything else about
 * the request comes from the client the provider returns.
 */
package co.galnoro.core.data.remote

import co.galnoro.core.data.ktor.HttpClientProvider
import co.galnoro.core.data.ktor.HttpRequestBody
import co.galnoro.core.data.model.GetPopupSettingsResponseBodyEntity
import co.galnoro.core.data.model.SendActionForPopupRequestBodyEntity
import co.galnoro.core.data.model.SendActionForPopupResponseBodyEntity

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.encodedPath

class PopupApiImpl(
    private val clientProvider: HttpClientProvider,
) : PopupApi {
    /**
     * Every access calls provide() again, so each request asks the provider for its client instead
     * of keeping one from construction.
     */
    private val client: HttpClient
        get() = clientProvider.provide()

    override suspend fun getPopupSettings(): GetPopupSettingsResponseBodyEntity {
        return client.get {
            url { encodedPath = "/api/popup" }
        }.body()
    }

    override suspend fun sendActionForPopup(entity: SendActionForPopupRequestBodyEntity): SendActionForPopupResponseBodyEntity {
        return client.post {
            url { encodedPath = "/api/popup/action" }
            // The action entity is wrapped in HttpRequestBody.Json before it goes into the body.
            setBody(HttpRequestBody.Json(entity))
        }.body()
    }
}
