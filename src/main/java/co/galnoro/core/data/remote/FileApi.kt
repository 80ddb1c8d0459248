/*
 * Declares uploading raw bytes under a file name; both arguments are nullable.
 */
package co.galnoro.core.data.remote

import co.galnoro.core.data.model.UploadFileResponseEntity

interface FileApi {
    suspend fun uploadFile(file: ByteArray?, fileName: String?): UploadFileResponseEntity
}
