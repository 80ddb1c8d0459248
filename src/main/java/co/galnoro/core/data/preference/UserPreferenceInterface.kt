/*
 * Declares the per-user store of session and profile state: tokens, identity and names,
 * verification flags, locale, country and environment, chat data and app-rating bookkeeping. Most
 * values have a paired getter and setter. Some can only be written here (email, wallet, display
 * name, token expiry, creation time). Others can only be read (Uuid, the ignore-remote flag, user
 * agent, country, environment). Collections are raw List and Map, so element types are fixed by
 * callers.
 */
package co.galnoro.core.data.preference

import co.galnoro.core.country.FwCountry
import co.galnoro.core.data.local.model.OrderPaymentInfoDataEntity
import co.galnoro.core.data.local.model.UserInputChatMessageDataEntity
import co.galnoro.core.data.model.GetAppConfigResponseEntity
import co.galnoro.core.environment.FwEnvironment
import co.galnoro.core.locale.FwLocale

interface UserPreference {
    /**
     * The access and refresh tokens are kept as separate values. The expiry time is written
     * through setTokenExpiredAt but has no getter on this interface.
     */
    var accessToken: String
    var refreshToken: String
    var userAvatarUrl: String
    var userId: String
    val uuid: String
    var androidBatteryOptimizationPopupTimestamp: Long
    var appRatingBuyerJobApprovedTimestamp: Long
    var notificationSegment: Double
    val ignoreRemoteValue: Boolean
    var hasOrder: Boolean
    var recentSearchQueries: List<String>
    var firstName: String
    var lastName: String
    var sellerVerificationStatus: Int
    var hasPassword: Boolean

    /**
     * Guest mode is a flag of its own, independent of whether a user id or token is stored.
     */
    var isGuestMode: Boolean
    var username: String
    var email: String
    var wallet: Double
    var displayName: String
    var phoneNumber: String
    var isPhoneNumberVerified: Boolean
    var tokenExpiredAt: Long
    var createdAt: Long

    /**
     * Takes a raw Map with no matching getter here; the current choice is read and written through
     * getLocale and setLocale instead.
     */
    fun setAvailableLocales(value: Map<FwCountry, List<FwLocale>>)
    var locale: FwLocale
    val country: FwCountry
    val environment: FwEnvironment
    var isAppleSignIn: Boolean
    var isSelling: Boolean
    var minSupportedVersion: String
    var needForcedUpdated: Boolean
    var chatToken: String
    var lastSeenNotificationTimestamp: String
    var currentChatRoomOrderCode: String
    var chatMessages: List<UserInputChatMessageDataEntity>
    var previousUserId: String
    var orderPaymentInfos: List<OrderPaymentInfoDataEntity>
    val userAgent: String
    var isEmailVerified: Boolean
    fun setMaintenanceConfigs(value: List<GetAppConfigResponseEntity.MaintenanceOption>)
    var sellerJoinSolution: List<GetAppConfigResponseEntity.SellerJoinSolutionOption>
    var isAppRatedAlready: Boolean

    /**
     * Order ids already checked for an app-rating prompt, kept as a raw list that is read back
     * whole with getAppRatingCheckedOrderIds.
     */
    var appRatingCheckedOrderIds: List<String>
}
