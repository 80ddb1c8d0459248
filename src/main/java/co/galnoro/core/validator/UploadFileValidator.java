package co.galnoro.core.validator;

import co.galnoro.core.form.FormError;

/**
 * Checks a file picked for upload; null means no form error.
 */
public interface UploadFileValidator {
    FormError invoke(UploadFileValidatorInput input);
}
