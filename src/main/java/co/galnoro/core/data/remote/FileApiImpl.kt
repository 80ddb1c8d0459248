/*
 * Uploads raw file bytes with a POST to a fixed path. The filename goes in a query parameter, and
 * the server's reply is decoded into UploadFileResponseEntity.
 */
package co.galnoro.core.data.remote

import co.galnoro.core.data.ktor.HttpClientProvider
import co.galnoro.core.data.ktor.HttpRequestBody
import co.galnoro.core.data.model.UploadFileResponseEntity
import io.ktor.client.call.body
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.encodedPath

class FileApiImpl(private val clientProvider: HttpClientProvider): FileApi {

    override suspend fun uploadFile(bytes: ByteArray?, filename: String?): UploadFileResponseEntity =
        clientProvider.provide().post {
            url {
                encodedPath = "/file/upload"
            }
            // Ktor's parameter skips null values, so a null filename adds no query parameter.
            parameter("filename", filename)
            // When bytes is null, no body is set and the POST still goes out without file content.
            bytes?.let {
                setBody(HttpRequestBody.File(it))
            }
        }
        .body()
}
