/*
 * Pairs a discount's display name with its price amount.
 */
package co.galnoro.core.domain.usecase

import co.galnoro.core.price.FwPrice

data class DiscountItem(
    val name: String,
    val amount: FwPrice
)
