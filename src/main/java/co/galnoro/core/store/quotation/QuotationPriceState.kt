/*
 * Sealed price-state hierarchy whose single case, Loading, is QuotationStepPrice's default.
 */
package co.galnoro.core.store.quotation

sealed class QuotationPriceState {
    object Loading : QuotationPriceState()
}
