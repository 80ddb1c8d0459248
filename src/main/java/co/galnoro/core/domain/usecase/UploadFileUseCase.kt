/*
 * Hands the file's name to the file API upload call and returns that API's response to the caller.
 */
package co.galnoro.core.domain.usecase

import co.galnoro.core.base.usecase.UseCase
import co.galnoro.core.data.remote.FileApi
import co.galnoro.core.file.FwFile

class UploadFileUseCase(private val fileApi: FileApi) : UseCase<FileApiResponse, FwFile>() {
    override suspend fun execute(params: FwFile): FileApiResponse {
        return fileApi.uploadFile(file = null, fileName = params.fileName)
    }
}
