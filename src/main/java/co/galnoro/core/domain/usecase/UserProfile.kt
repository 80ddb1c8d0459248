/*
 * Holds a user's account, contact and seller details; every field has a default, so a blank
 * profile can be built with no arguments.
 */
package co.galnoro.core.domain.usecase

data class UserProfile(
    private val id: String = "",
    private val username: String = "",
    private val firstName: String = "",
    private val lastName: String = "",
    private val hasPassword: Boolean = false,
    private val wallet: Double = 0.0,
    private val email: String = "",
    private val phoneNumber: String = "",
    private val image: String = "",
    private val isSelling:Boolean = false,
    private val sellerVerificationStatus:Int= -1,
    private val favoriteCount:Int = 0
)
