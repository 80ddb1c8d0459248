/*
 * Models the request payloads a call can send: JSON, form fields, GraphQL text or raw bytes.
 */
package co.galnoro.core.data.ktor

sealed class HttpRequestBody {
    data class Json(val requestBody: Any) : HttpRequestBody()
    abstract class FormData : HttpRequestBody() {
        abstract val formData: List<Pair<String, String>>
    }

    data class GraphQL(val query: String) : HttpRequestBody()
    /**
     * Not a data class, so equality compares references, not array contents.
     */
    class File(val byteArray: ByteArray) : HttpRequestBody()
}
