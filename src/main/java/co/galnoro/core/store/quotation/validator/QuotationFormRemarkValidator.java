package co.galnoro.core.store.quotation.validator;

/**
 * Interface with no members, implemented by QuotationFormRemarkValidatorImpl in this package.
 */
public interface QuotationFormRemarkValidator {
}
