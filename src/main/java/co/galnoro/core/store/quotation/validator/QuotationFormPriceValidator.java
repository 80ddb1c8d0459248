/*
 * Empty interface with no methods, usable only as a named type.
 */
package co.galnoro.core.store.quotation.validator;

public interface QuotationFormPriceValidator {
}
