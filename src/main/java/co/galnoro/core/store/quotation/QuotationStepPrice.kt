/*
 * Price-step form state: product display data, the entered price with its validation error, limits
 * such as minimumPrice and maxPriceLength, plus currency symbol and load state.
 */
package co.galnoro.core.store.quotation

import co.galnoro.core.form.FormError
import co.galnoro.core.price.FwPrice

data class QuotationStepPrice(
        val productName: String = "",
        val productImage: String = "",
        val price: Price = Price(),
        val minimumPrice: FwPrice = FwPrice(0.0),
        val currencySymbol: String = "",
        val maxPriceLength: Int = 0,
        val priceState: QuotationPriceState = QuotationPriceState.Loading
) {
    /**
     * The value stays null until set, whereas minimumPrice always holds an FwPrice.
     */
    data class Price(
            val value: FwPrice? = null,
            val error: FormError? = null
    )
}
