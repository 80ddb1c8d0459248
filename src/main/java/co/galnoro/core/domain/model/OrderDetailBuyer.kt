/*
 * Describes an order's buyer: profile, verification flags and timestamps. Every field is private,
 * so outside code only compares, copies or prints it, and company may be null.
 */
package co.galnoro.core.domain.model

import co.galnoro.core.date.FwDate

data class OrderDetailBuyer(
    private val id: String,
    private val accountStatus: String,
    private val aboutMe: String,
    private val createdAt: FwDate,
    private val emailVerified: Boolean,
    private val emailVerifiedAt: FwDate,
    private val firstName: String,
    private val image: String,
    private val lastOnlineAt: FwDate,
    private val phoneNumberVerified: Boolean,
    private val username: String,
    private val company: OrderDetailBuyerCompany?,
)
