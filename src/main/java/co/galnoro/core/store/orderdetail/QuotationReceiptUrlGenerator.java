/*
 * Interface with no members, usable only as a type reference or implementation target.
 */
package co.galnoro.core.store.orderdetail;

public interface QuotationReceiptUrlGenerator {
}
