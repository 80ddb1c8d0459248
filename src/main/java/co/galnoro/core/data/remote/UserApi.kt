/*
 * Declares user-account calls as suspend functions. Only the last-online update takes an
 * argument, a sendbird user id.
 */
package co.galnoro.core.data.remote

import co.galnoro.core.data.model.GetThirdPartyTokensResponseBodyEntity
import co.galnoro.core.data.model.GetUserBannedStatusApiResponseEntity
import co.galnoro.core.data.model.GetUserBuyerReferralApiResponseEntity
import co.galnoro.core.data.model.GetUserProfileGatewayApiResponseEntity
import co.galnoro.core.data.model.GetUserWalletApiResponseEntity
import co.galnoro.core.data.model.UserProfileEntity

/**
 * Each call is a suspend function; six return a response entity, while the last-online update
 * returns Unit.
 */
interface UserApi {

    /**
     * getUserProfile and getUserProfileGateway return different entity types, so one reply cannot
     * stand in for the other.
     */
    suspend fun getUserProfile(): UserProfileEntity

    suspend fun getUserProfileGateway(): GetUserProfileGatewayApiResponseEntity

    suspend fun getUserWallet(): GetUserWalletApiResponseEntity

    suspend fun getUserBannedStatus(): GetUserBannedStatusApiResponseEntity

    suspend fun getUserBuyerReferral(): GetUserBuyerReferralApiResponseEntity

    suspend fun getThirdPartyTokens(): GetThirdPartyTokensResponseBodyEntity

    /**
     * Returns Unit, so the caller gets no updated timestamp back and learns only whether the call
     * completed.
     */
    suspend fun updateUserLastOnlineTimeStamp(userId: String)
}
