package co.galnoro.core.store.quotation.validator;

/**
 * Final class holding two public bounds as fields, a minimum of 20 and a maximum of 1000.
 */
public final class QuotationFormWorkingStepValidatorImpl implements QuotationFormWorkingStepValidator {
    public final int minimumLength = 20;
    public final int maximumLength = 1000;
}
