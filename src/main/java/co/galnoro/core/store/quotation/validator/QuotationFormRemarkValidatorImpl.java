package co.galnoro.core.store.quotation.validator;

/**
 * Final class that exposes a single public upper bound of 500 as a field.
 */
public final class QuotationFormRemarkValidatorImpl implements QuotationFormRemarkValidator {
    public final int maximumLength = 500;
}
