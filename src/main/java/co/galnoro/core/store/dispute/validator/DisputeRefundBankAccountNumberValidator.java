/*
 * FormValidator subtype for refund bank account numbers that declares no methods of its own.
 */
package co.galnoro.core.store.dispute.validator;

import co.galnoro.core.form.FormValidator;

public interface DisputeRefundBankAccountNumberValidator extends FormValidator {
}
