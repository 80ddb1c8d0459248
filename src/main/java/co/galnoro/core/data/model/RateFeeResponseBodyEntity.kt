/*
 * Decodes a rate and fee response body into plain nullable values with no logic; every property
 * defaults to null, so kotlinx.serialization fills absent keys with null instead of failing.
 */
package co.galnoro.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * ladderPayout accepts null entries inside the list as well as a null list.
 */
@Serializable
data class RateFeeResponseBodyEntity(
    val chargedAmount: Double? = null,
    val chargedAmountAfterWHT: Double? = null,
    val creditCardFeeAmount: Double? = null,
    val discountAmount: Double? = null,
    val ladderFeeAmount: Double? = null,
    val ladderPayout: List<LadderPayout?>? = null,
    val originalLadderFeeAmount: Double? = null,
    val revenueAmountBeforeDiscountWithVAT: Double? = null,
    val revenueAmountWithVAT: Double? = null,
    val sellerFeeRate: Double? = null,
    val sellerPayoutAmount: Double? = null,
    val sellerQuotation: Int? = null,
    val sellerQuotationAfterWHTAmount: Double? = null,
    val withholdingTaxAmount: Double? = null
) {
    /**
     * Only startingPrinciple is renamed, reading the snake_case key starting_principle.
     */
    @Serializable
    data class LadderPayout(
        val fee: Double? = null,
        val principle: Int? = null,
        val rate: Double? = null,
        @SerialName("starting_principle")
        val startingPrinciple: Int? = null
    )
}
