/*
 * Review-step summary: product name, price, delivery date whose default uses
 * FwDateFormat.dd_MM_yyyy, and a term-acceptance flag that starts false.
 */
package co.galnoro.core.store.quotation

import co.galnoro.core.date.FwDate
import co.galnoro.core.date.FwDateFormat
import co.galnoro.core.price.FwPrice

data class QuotationStepReview(
        val productName: String = "",
        val price: FwPrice = FwPrice(),
        val deliveryDate: FwDate = FwDate(0, FwDateFormat.dd_MM_yyyy),
        val isAcceptTerm: Boolean = false
)
