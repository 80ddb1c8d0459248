/*
 * Serializable record of one referred buyer's contact details and achieved flag.
 */
package co.galnoro.core.store.buyerreferral

import kotlinx.serialization.Serializable

@Serializable
data class BuyerRefereeItem(
    val id: String,
    val email: String,
    val phoneNumber: String,
    val achieved: Boolean
)
