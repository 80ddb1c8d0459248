/*
 * The file that UploadFileValidator checks.
 */
package co.galnoro.core.validator

import co.galnoro.core.file.FwFile

data class UploadFileValidatorInput(val file: FwFile)
