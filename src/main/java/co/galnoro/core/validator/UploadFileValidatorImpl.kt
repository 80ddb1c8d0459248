/*
 * Validates upload file input by returning null, meaning no form error, for every input.
 */
package co.galnoro.core.validator

import co.galnoro.core.form.FormError

class UploadFileValidatorImpl : UploadFileValidator {
    override fun invoke(input: UploadFileValidatorInput): FormError? {
        return null
    }
}
