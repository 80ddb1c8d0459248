/*
 * Keeps the user's session tokens, profile, app-config values and cached UI state in a key-value
 * Settings store passed in at construction. Most properties are delegated to Setting*Delegate
 * objects, each bound to one key. Some pass an explicit "flutter."-prefixed key, and the rest pass
 * none, so the key comes from the delegate's default. Enums are stored as ordinals and
 * range-checked on read. Lists and maps are turned into JSON strings with one shared Json
 * instance.
 */
package co.galnoro.core.data.preference

import co.galnoro.core.country.FwCountry
import co.galnoro.core.data.local.model.OrderPaymentInfoDataEntity
import co.galnoro.core.data.local.model.UserInputChatMessageDataEntity
import co.galnoro.core.data.model.GetAppConfigResponseEntity
import co.galnoro.core.environment.FwEnvironment
import co.galnoro.core.isStaging
import co.galnoro.core.locale.FwLocale
import co.galnoro.core.settings.SettingBooleanDelegate
import co.galnoro.core.settings.SettingDoubleDelegate
import co.galnoro.core.settings.SettingIntDelegate
import co.galnoro.core.settings.SettingListObjectDelegate
import co.galnoro.core.settings.SettingLongDelegate
import co.galnoro.core.settings.SettingStringDelegate
import co.galnoro.core.settings.Settings
import co.galnoro.core.settings.provideUserSettings
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * The default argument calls provideUserSettings(). Passing another Settings sends every property
 * and method here to that store instead.
 */
internal class UserPreferenceImpl(
    private val settings: Settings = provideUserSettings()
) : UserPreference {

    /**
     * The Json instance is configured by userPreferenceJsonBuilder. Only the hand-written list
     * accessors and the two set methods use it; the delegates receive just the store and a
     * serializer.
     */
    private val json = Json { userPreferenceJsonBuilder() }

    /**
     * Both keys return an empty string when nothing has been stored.
     */
    override var uuid by SettingStringDelegate(settings, "", "flutter.uuid")
    private var pushToken by SettingStringDelegate(settings, "", "flutter.pushToken")

    private var isAllowTracking by SettingBooleanDelegate(settings)

    private var isCompleteOnboardingAlready by SettingBooleanDelegate(settings)
    private var isChooseCountryAlready by SettingBooleanDelegate(settings)
    private var isOpenBuyerReferralAlready by SettingBooleanDelegate(settings)

    override var isAppRatedAlready by SettingBooleanDelegate(settings)

    /**
     * Both timestamps default to -1L, so an unset value never equals a real epoch time.
     */
    override var appRatingBuyerJobApprovedTimestamp by SettingLongDelegate(settings, -1L)

    override var androidBatteryOptimizationPopupTimestamp by SettingLongDelegate(settings, -1L)

    override var isGuestMode by SettingBooleanDelegate(settings, key = "flutter.isGuestMode")


    override var isAppleSignIn by SettingBooleanDelegate(settings)

    override var accessToken by SettingStringDelegate(settings, "", "flutter.accessToken")
    override var refreshToken by SettingStringDelegate(settings, "", "flutter.refreshToken")
    /**
     * tokenExpiredAt and createdAt default to 0L rather than -1L, unlike the timestamps above.
     */
    override var tokenExpiredAt by SettingLongDelegate(settings, 0L, "flutter.tokenExpiredAt")
    override var createdAt by SettingLongDelegate(settings, 0L, "flutter.createdAt")


    override var chatToken by SettingStringDelegate(settings, "", "flutter.chatToken")

    override var lastSeenNotificationTimestamp by SettingStringDelegate(
        settings,
        "",
        "flutter.lastSeenNotificationTimestamp"
    )

    override var userId by SettingStringDelegate(settings, "", "flutter.userId")
    override var previousUserId by SettingStringDelegate(settings, "", "flutter.previousUserId")
    override var username by SettingStringDelegate(settings, "", "flutter.username")
    override var displayName by SettingStringDelegate(settings)

    override var firstName by SettingStringDelegate(settings)

    override var lastName by SettingStringDelegate(settings)
    override var email by SettingStringDelegate(settings)
    override var hasPassword by SettingBooleanDelegate(settings, key = "flutter.hasPassword")
    override var userAvatarUrl by SettingStringDelegate(settings)
    override var isSelling by SettingBooleanDelegate(settings)
    override var isEmailVerified by SettingBooleanDelegate(settings)
    override var isPhoneNumberVerified by SettingBooleanDelegate(settings)
    override var phoneNumber by SettingStringDelegate(settings)

    override var wallet by SettingDoubleDelegate(settings)
    override var currentChatRoomOrderCode by SettingStringDelegate(
        settings,
        key = "flutter.currentChatRoomOrderCode"
    )

    // Seller
    override var sellerVerificationStatus: Int by SettingIntDelegate(
        settings,
        -1,
        key = "flutter.sellerVerificationStatus"
    )

    // Stored as the enum ordinal; an out-of-range value falls back to the default.
    override val country: FwCountry
        get() {
            val default = FwCountry.THAILAND
            // The ordinal is saved as a Long and narrowed with toInt before the bounds check.
            // Nothing in this class writes "flutter.country", so this property only reads whatever
            // is already stored.
            val index = settings.getLong("flutter.country", default.ordinal.toLong()).toInt()
            val values = FwCountry.values()
            // A stored -1, or any index past values.lastIndex, gives THAILAND. Reordering
            // FwCountry would change which country an existing stored index maps to.
            return if (index in 0..values.lastIndex) values[index] else default
        }

    // Stored as the enum ordinal; an out-of-range value falls back to the default.
    override var locale: FwLocale
        get() {
            val default = FwLocale.THAI
            val index = settings.getLong("flutter.locale", default.ordinal.toLong()).toInt()
            val values = FwLocale.values()
            return if (index in 0..values.lastIndex) values[index] else default
        }
        set(value) {
            // The setter writes the ordinal as a Long to match the getLong read above. An index of
            // 0 is read back as values[0], not as the THAI default.
            settings.putLong("flutter.locale", value.ordinal.toLong())
        }

    override var hasOrder by SettingBooleanDelegate(settings, key = "flutter.hasOrder")
    override var needForcedUpdated by SettingBooleanDelegate(settings)
    override var minSupportedVersion by SettingStringDelegate(settings)

    /**
     * The list is stored under the delegate's default key and serialized with the element
     * serializer shown.
     */
    override var sellerJoinSolution by SettingListObjectDelegate(
        settings,
        ListSerializer(GetAppConfigResponseEntity.SellerJoinSolutionOption.serializer())
    )
    override var ignoreRemoteValue by SettingBooleanDelegate(settings)

    override var chatMessages by SettingListObjectDelegate(
        settings,
        ListSerializer(UserInputChatMessageDataEntity.serializer()),
        key = "flutter.chatMessages"
    )

    private var androidStandbyBucketRecords by SettingListObjectDelegate(
        settings,
        ListSerializer(FwAndroidStandbyBucketRecord.serializer())
    )

    override var appRatingCheckedOrderIds: List<String>
        get() {
            // A missing key gives "[]", which decodes to an empty list. A stored string that is
            // not a valid JSON string array makes decodeFromString throw.
            val str = settings.getString("flutter.appRatingCheckedOrderIds", "[]")
            return json.decodeFromString(ListSerializer(String.serializer()), str)
        }
        set(value) {
            // Each assignment replaces the whole list, so adding one id means reading, appending
            // and setting again.
            settings.putString(
                "flutter.appRatingCheckedOrderIds",
                json.encodeToString(ListSerializer(String.serializer()), value)
            )
        }

    /**
     * Defaults to -1.0 when no segment has been stored.
     */
    override var notificationSegment by SettingDoubleDelegate(settings, -1.0)

    /**
     * Flattens each country's locale list into one comma-joined string under that country's code.
     * For example, a list ["th", "en"] becomes the JSON value "th,en", and an empty list becomes
     * "". The key has no "flutter." prefix, and this class never reads it back.
     */
    override fun setAvailableLocales(value: Map<FwCountry, List<FwLocale>>) {
        settings.putString(
            "availableLocales",
            json.encodeToString(
                JsonObject.serializer(),
                JsonObject(
                    value.entries.associate {
                        // associate keeps the last entry when two countries share the same code.
                        Pair(
                            it.key.code,
                            JsonPrimitive(
                                it.value.joinToString(
                                    separator = ",",
                                    transform = { it.lang })
                            )
                        )
                    }
                )
            )
        )
    }

    override var userAgent: String by SettingStringDelegate(settings, key = "flutter.userAgent")


    /**
     * Overwrites "maintenanceConfigs" with the full JSON array. This class has no getter for that
     * key.
     */
    override fun setMaintenanceConfigs(value: List<GetAppConfigResponseEntity.MaintenanceOption>) {
        settings.putString(
            "maintenanceConfigs",
            json.encodeToString(ListSerializer(GetAppConfigResponseEntity.MaintenanceOption.serializer()), value)
        )
    }


    override var orderPaymentInfos: List<OrderPaymentInfoDataEntity>
        get() {
            val str = settings.getString("flutter.orderPaymentInfos", "[]")
            // Like the other list accessors, this decodes on every read. A missing key therefore
            // gives an empty list, and malformed content throws instead of being skipped.
            return json.decodeFromString(ListSerializer(OrderPaymentInfoDataEntity.serializer()), str)
        }
        set(value) {
            settings.putString(
                "flutter.orderPaymentInfos",
                json.encodeToString(ListSerializer(OrderPaymentInfoDataEntity.serializer()), value)
            )
        }

    /**
     * Derived from isStaging() on each access and never stored, so writing it through the store
     * has no effect.
     */
    override val environment
        get() = if (isStaging()) FwEnvironment.STAGING else FwEnvironment.PRODUCTION


    override var recentSearchQueries: List<String>
        get() {
            val str = settings.getString("flutter.recentSearchQueries", "[]")
            return json.decodeFromString(ListSerializer(String.serializer()), str)
        }
        set(value) {
            // The list is saved exactly as given, in the same order. This setter does not remove
            // duplicates or limit the length.
            settings.putString(
                "flutter.recentSearchQueries",
                json.encodeToString(ListSerializer(String.serializer()), value)
            )
        }
}
