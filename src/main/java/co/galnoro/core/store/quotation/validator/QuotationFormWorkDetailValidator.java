package co.galnoro.core.store.quotation.validator;

/**
 * Interface with no members, implemented by QuotationFormWorkDetailValidatorImpl in this package.
 */
public interface QuotationFormWorkDetailValidator {
}
