/*
 * Models the JSON body of a buyer referral lookup for kotlinx.serialization; every property is
 * nullable and defaults to null, so an absent key decodes to null instead of failing.
 */
package co.galnoro.core.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Groups the program text, the referred users and a share URL, each read from the snake_case key
 * named in its SerialName.
 */
@Serializable
data class GetUserBuyerReferralApiResponseEntity(

    @SerialName("referral_program")
    val referralProgram: ReferralProgram? = null,

    @SerialName("referrees")
    val referrees: List<Referree>? = null,

    @SerialName("share_url")
    val shareUrl: String? = null

) {

    /**
     * Four free-text strings describing the program and the reward for each side.
     */
    @Serializable
    data class ReferralProgram(

        @SerialName("description")
        val description: String? = null,

        @SerialName("referree_reward_description")
        val referreeRewardDescription: String? = null,

        @SerialName("referrer_reward_description")
        val referrerRewardDescription: String? = null,

        @SerialName("title")
        val title: String? = null

    )

    /**
     * One referred user; achieved is null when its key is absent, which callers must tell apart
     * from false.
     */
    @Serializable
    data class Referree(

        @SerialName("achieved")
        val achieved: Boolean? = null,

        @SerialName("email")
        val email: String? = null,

        @SerialName("id")
        val id: String? = null,

        @SerialName("phone_number")
        val phoneNumber: String? = null

    )

}
