/*
 * Holds an immutable, serializable snapshot of profile data for display; updates are made through
 * copy.
 */
package co.galnoro.core.store.main

import co.galnoro.core.country.FwCountry
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so ProfileState() gives a non-guest, non-freelancer profile in
 * Thailand.
 */
@Serializable
data class ProfileState(
    val avatarUrl: String = "",
    val name: String = "",
    val email: String = "",
    val isGuestMode: Boolean = false,
    val isFreelancer: Boolean = false,
    val isShowNewBadgeAtBuyerReferral: Boolean = false,
    val isShowBuyerReferral: Boolean = false,
    val currentCountry: FwCountry = FwCountry.THAILAND,
    val galnoroEmail: String = "contact@support.example",
    val walletText: String = "",
)
