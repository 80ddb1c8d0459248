/*
 * Pairs one invoice discount line's name with its FwPrice amount.
 */
package co.galnoro.core.domain.model

import co.galnoro.core.price.FwPrice

data class OrderDetailInvoiceDiscountItem(
    val name: String,
    val amount: FwPrice
)
