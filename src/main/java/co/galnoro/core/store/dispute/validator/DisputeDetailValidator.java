/*
 * FormValidator subtype for dispute detail that adds nothing beyond invoke.
 */
package co.galnoro.core.store.dispute.validator;

import co.galnoro.core.form.FormValidator;

public interface DisputeDetailValidator extends FormValidator {
}
