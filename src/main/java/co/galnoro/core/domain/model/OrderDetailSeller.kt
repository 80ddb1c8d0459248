/*
 * Holds the seller profile shown with an order; the verification flags and dates are non-null, so
 * every field must be supplied.
 */
package co.galnoro.core.domain.model

import co.galnoro.core.date.FwDate

data class OrderDetailSeller(
    val id: String,
    val accountStatus: String,
    val aboutMe: String,
    val createdAt: FwDate,
    val emailVerified: Boolean,
    val emailVerifiedAt: FwDate,
    val firstName: String,
    val image: String,
    val lastOnlineAt: FwDate,
    val phoneNumberVerified: Boolean,
    val username: String
)
