/*
 * Hands the file's bytes and name to the file API upload call and returns that API's response to the caller.
 */
package co.galnoro.core.domain.usecase

import co.galnoro.core.base.usecase.UseCase
import co.galnoro.core.data.model.UploadFileResponseEntity
import co.galnoro.core.data.remote.FileApi
import co.galnoro.core.file.FwFile
import java.io.File

class UploadFileUseCase(private val fileApi: FileApi) : UseCase<FwFile, UploadFileResponseEntity>() {
    override suspend fun execute(params: FwFile): UploadFileResponseEntity {
        return fileApi.uploadFile(file = File(params.fileUrl).readBytes(), fileName = params.fileName)
    }
}
