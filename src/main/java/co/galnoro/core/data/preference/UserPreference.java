/*
 * Declares the per-user store of session and profile state: tokens, identity and names,
 * verification flags, locale, country and environment, chat data and app-rating bookkeeping. Most
 * values have a paired getter and setter. Some can only be written here (email, wallet, display
 * name, token expiry, creation time). Others can only be read (Uuid, the ignore-remote flag, user
 * agent, country, environment). Collections are raw List and Map, so element types are fixed by
 * callers.
 */
package co.galnoro.core.data.preference;

import co.galnoro.core.country.FwCountry;
import co.galnoro.core.environment.FwEnvironment;
import co.galnoro.core.locale.FwLocale;

import java.util.List;
import java.util.Map;

public interface UserPreference {
    /**
     * The access and refresh tokens are kept as separate values. The expiry time is written
     * through setTokenExpiredAt but has no getter on this interface.
     */
    String getAccessToken();

    void setAccessToken(String accessToken);

    String getRefreshToken();

    void setRefreshToken(String refreshToken);

    String getUserAvatarUrl();

    void setUserAvatarUrl(String userAvatarUrl);

    String getUserId();

    void setUserId(String userId);

    String getUuid();

    long getAndroidBatteryOptimizationPopupTimestamp();

    void setAndroidBatteryOptimizationPopupTimestamp(long timestamp);

    double getNotificationSegment();

    void setNotificationSegment(double segment);

    boolean getIgnoreRemoteValue();

    boolean getHasOrder();

    List getRecentSearchQueries();

    void setRecentSearchQueries(List recentSearchQueries);

    String getFirstName();

    String getLastName();

    int getSellerVerificationStatus();

    void setSellerVerificationStatus(int status);

    void setHasPassword(boolean hasPassword);

    void setFirstName(String firstName);

    void setLastName(String lastName);

    /**
     * Guest mode is a flag of its own, independent of whether a user id or token is stored.
     */
    boolean isGuestMode();

    void setGuestMode(boolean isGuestMode);

    String getUsername();

    void setUsername(String username);

    void setEmail(String email);

    void setWallet(double wallet);

    void setDisplayName(String displayName);

    String getPhoneNumber();

    void setPhoneNumber(String phoneNumber);

    boolean isPhoneNumberVerified();

    void setPhoneNumberVerified(boolean verified);

    void setTokenExpiredAt(long timestamp);

    void setCreatedAt(long timestamp);

    /**
     * Takes a raw Map with no matching getter here; the current choice is read and written through
     * getLocale and setLocale instead.
     */
    void setAvailableLocales(Map data);

    FwLocale getLocale();

    void setLocale(FwLocale locale);

    FwCountry getCountry();

    FwEnvironment getEnvironment();

    void setAppleSignIn(boolean appleSignIn);

    boolean isSelling();

    void setSelling(boolean selling);

    void setMinSupportedVersion(String minSupportedVersion);

    void setChatToken(String chatToken);

    String getChatToken();

    void setCurrentChatRoomOrderCode(String currentChatRoomOrderCode);

    void setChatMessages(List chatMessages);

    List getChatMessages();

    void setHasOrder(boolean hasOrder);

    void setPreviousUserId(String previousUserId);

    void setOrderPaymentInfos(List paymentInfos);

    List getOrderPaymentInfos();

    String getUserAgent();

    void setEmailVerified(boolean emailVerifed);

    void setMaintenanceConfigs(List config);

    void setSellerJoinSolution(List value);

    void setAppRatedAlready(boolean value);

    boolean isAppRatedAlready();

    /**
     * Order ids already checked for an app-rating prompt, kept as a raw list that is read back
     * whole with getAppRatingCheckedOrderIds.
     */
    void setAppRatingCheckedOrderIds(List value);

    List getAppRatingCheckedOrderIds();
}
