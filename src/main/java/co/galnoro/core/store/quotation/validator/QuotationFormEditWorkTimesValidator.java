package co.galnoro.core.store.quotation.validator;

/**
 * Interface with no members, implemented by QuotationFormEditWorkTimesValidatorImpl in this
 * package.
 */
public interface QuotationFormEditWorkTimesValidator {
}
