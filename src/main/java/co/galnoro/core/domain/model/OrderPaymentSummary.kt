/*
 * Holds a payment breakdown split into top and bottom item lists, plus a summary price.
 */
package co.galnoro.core.domain.model

import co.galnoro.core.price.FwPrice

data class OrderPaymentSummary(
    val topItems: List<Item>,
    val bottomItems: List<Item>,
    val summaryPrice: FwPrice
){
    data class Item(
        val name:String,
        val price: FwPrice
    )
}
