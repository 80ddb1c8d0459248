package co.galnoro.core.store.quotation.validator;

/**
 * Final, empty class satisfying QuotationFormEditWorkTimesValidator, which requires no methods.
 */
public final class QuotationFormEditWorkTimesValidatorImpl implements QuotationFormEditWorkTimesValidator {
}
