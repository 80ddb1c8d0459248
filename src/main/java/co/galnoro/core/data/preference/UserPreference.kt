/*
 * Copies login tokens and profile data from backend responses into UserPreference, and clears them
 * again on logout. applyToken runs after a token response and applyProfile after a profile fetch.
 * Both turn missing fields into empty strings, false, zero or -1, so the stored values are never
 * null.
 */
package co.galnoro.core.data.preference

import co.galnoro.core.currentTimeMillis
import co.galnoro.core.data.model.GetUserProfileGatewayApiResponseEntity
import co.galnoro.core.data.model.LoginTokenEntity
import co.galnoro.core.date.FwDateFormat
import co.galnoro.core.date.FwDateHelper
import co.galnoro.core.date.defaultFwDate
import co.galnoro.core.locale.FwLocale

internal fun UserPreference.applyToken(token: LoginTokenEntity) {
  isGuestMode = false
  accessToken = token.accessToken ?: ""
  refreshToken = token.refreshToken ?: ""
  // Expiry is set locally to one day from now (86,400,000 ms) and is not taken from the response.
  tokenExpiredAt = currentTimeMillis() + 24 * 60 * 60 * 1000L
  // When there is no sendbird entry, the early return keeps the chatToken stored before.
  chatToken = token.thirdPartyToken?.firstOrNull { it.provider == "sendbird" }?.accessToken ?: return
}

internal fun UserPreference.applyProfile(userProfile: GetUserProfileGatewayApiResponseEntity.Data.User) {
  userId = userProfile.id ?: ""
  username = userProfile.username ?: ""
  displayName = userProfile.displayName ?: ""
  firstName = userProfile.firstName ?: ""
  lastName = userProfile.lastName ?: ""
  email = userProfile.email ?: ""
  hasPassword = userProfile.hasPassword ?: false
  userAvatarUrl = userProfile.image ?: ""
  isSelling = userProfile.isSelling == true
  isEmailVerified = userProfile.emailVerified ?: false
  isPhoneNumberVerified = userProfile.phoneNumberVerified ?: false
  sellerVerificationStatus = userProfile.sellerVerificationStatus ?: -1
  hasOrder = (userProfile.totalOrders ?: 0) > 0
  phoneNumber = userProfile.phoneNumber ?: ""
  // A missing createdAt gives 0L. A present one is parsed as a GMT date, and defaultFwDate is used
  // if the parser returns null.
  createdAt = userProfile.createdAt?.parseDate(FwDateFormat.ISO_DATE_NO_MILLSECS)?.time ?: 0L
  wallet = userProfile.wallet ?: 0.0
  if (ignoreRemoteValue.not()) {
    // If the code maps to no locale, the current value is kept.
    locale = FwLocale.mapLocaleString(userProfile.localeSetting?.locale?.code ?: "") ?: locale
  }
  // Assign a random segment in [0, 1] once, while it is still unset
  if (notificationSegment == -1.0) {
    // The range (0..100) includes both ends, so there are 101 steps; a draw of 37 stores 0.37.
    notificationSegment = (0..100).random().toDouble() / 100
  }
}

private fun String?.parseDate(pattern: String) = this?.let { FwDateHelper().parseGMTDate(it, pattern) } ?: defaultFwDate()

internal fun UserPreference.logout() {
  accessToken = ""
  refreshToken = ""
  tokenExpiredAt = 0L
  createdAt = 0L
  chatToken = ""
  // This must run before userId is cleared. Locale, notificationSegment and ignoreRemoteValue are
  // not reset here.
  previousUserId = userId
  userId = ""
  username = ""
  displayName = ""
  firstName = ""
  lastName = ""
  email = ""
  hasPassword = false
  userAvatarUrl = ""
  isSelling = false
  isEmailVerified = false
  isPhoneNumberVerified = false
  isGuestMode = false
  isAppleSignIn = false
  phoneNumber = ""
  wallet = 0.0
  currentChatRoomOrderCode = ""
  orderPaymentInfos = listOf()
  recentSearchQueries = listOf()
  sellerVerificationStatus = -1
  hasOrder = false
}
