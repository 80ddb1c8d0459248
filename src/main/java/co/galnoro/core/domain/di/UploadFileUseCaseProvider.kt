/*
 * Builds the file-upload use case with the FileApi client as its only dependency, looked up from
 * the container each time a new UploadFileUseCase is requested.
 */
package co.galnoro.core.domain.di

import co.galnoro.core.data.remote.FileApi
import co.galnoro.core.domain.usecase.UploadFileUseCase
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.erased.instance

internal object UploadFileUseCaseProvider : (NoArgBindingKodein<*>) -> UploadFileUseCase {
    override fun invoke(bindingKodein: NoArgBindingKodein<*>): UploadFileUseCase =
        UploadFileUseCase(fileApi = bindingKodein.dkodein.instance<FileApi>())
}
