/*
 * Holds the main app state in a BaseStore and exposes relays that signal navigation, profile,
 * policy, ban, rating and environment-restart events. The constructor collects the preferences,
 * configs, use cases and destination resolver the store works with. A tracker is injected later
 * through the tracker property, which hands the same instance to the resolver so both report through one
 * tracker. After each state change, afterStateChanged compares the previous and current state and
 * fires the country or token relay when that field differs.
 */
package co.galnoro.core.store.main

import co.galnoro.core.AppConfigs
import co.galnoro.core.base.store.BaseStore
import co.galnoro.core.data.preference.FeaturesPreference
import co.galnoro.core.data.preference.UserPreference
import co.galnoro.core.domain.config.FwFeatureConfig
import co.galnoro.core.domain.usecase.AcceptUserPoliciesUseCase
import co.galnoro.core.domain.usecase.CheckSavedUserInputChatMessageUsecase
import co.galnoro.core.domain.usecase.CheckUserBannedStatusUsecase
import co.galnoro.core.domain.usecase.GetAppConfigUseCase
import co.galnoro.core.domain.usecase.GetTermsAndConditionUseCase
import co.galnoro.core.domain.usecase.GetUserProfileUseCase
import co.galnoro.core.domain.usecase.GetUserWalletUsecase
import co.galnoro.core.domain.usecase.LogoutUseCase
import co.galnoro.core.domain.usecase.RefreshTokenUsecase
import co.galnoro.core.domain.usecase.UpdateUserLastOnlineUseCase
import co.galnoro.core.observable.FwSingleEventRelay
import co.galnoro.core.tracker.FwTracker

class MainAppStore internal constructor(
    private val userPreference: UserPreference,
    private val featureConfig: FwFeatureConfig,
    private val appConfigs: AppConfigs,
    private val featuresPreference: FeaturesPreference,
    private val destinationResolver: MainAppDestinationResolver,
    private val refreshTokenUsecase: RefreshTokenUsecase,
    private val logoutUsecase: LogoutUseCase,
    private val getUserProfileUseCase: GetUserProfileUseCase,
    private val getUserWalletUsecase: GetUserWalletUsecase,
    private val getAppConfigUseCase: GetAppConfigUseCase,
    private val getTermsAndConditionUseCase: GetTermsAndConditionUseCase,
    private val acceptUserPoliciesUseCase: AcceptUserPoliciesUseCase,
    private val checkUserBannedStatusUsecase: CheckUserBannedStatusUsecase,
    private val checkSavedUserInputChatMessageUsecase: CheckSavedUserInputChatMessageUsecase,
    private val updateUserLastOnlineUseCase: UpdateUserLastOnlineUseCase
) : BaseStore<MainAppState>(initialState = MainAppState()) {

    /**
     * Set this after construction. Until then the tracker is null both here and in the resolver,
     * and setting null clears both.
     */
    var tracker: FwTracker? = null
        set(tracker) {
            field = tracker
            destinationResolver.setTracker(tracker)
        }

    private val navigateEvent = FwSingleEventRelay<Any>()

    private val userProfileEvent = FwSingleEventRelay<Any>()

    /**
     * Public, unlike the other relays, so code outside the store can observe it directly.
     */
    val triggerRestartEnvironment = FwSingleEventRelay<Unit>()

    private val showUpdateUserPolicyEvent = FwSingleEventRelay<Any>()

    private val acceptUserPolicyCompleteEvent = FwSingleEventRelay<Any>()

    private val acceptUserPolicyFailedEvent = FwSingleEventRelay<Any>()

    private val onCountryChangedEvent = FwSingleEventRelay<Unit>()

    private val onTokenChangedEvent = FwSingleEventRelay<Unit>()

    private val showAppRatingDialogEvent = FwSingleEventRelay<Any>()

    private val onUserBannedEvent = FwSingleEventRelay<Any>()

    /**
     * Starts empty, and its element type is Any, so it accepts any kind of destination object.
     */
    private var restartEnvironmentDestinations: MutableList<Any> = ArrayList()

    override fun afterStateChanged(prev: MainAppState, curr: MainAppState) {
        // The base implementation runs before either relay below fires.
        super.afterStateChanged(prev, curr)
        // The check uses equals, so setting the same country code again fires nothing. If country
        // and token both change, both relays fire, the country one first.
        if (prev.countryCode != curr.countryCode) {
            onCountryChangedEvent.value = Unit
        }

        // This check is independent of the country check, so a token change alone still signals
        // token listeners.
        if (prev.accessToken != curr.accessToken) {
            onTokenChangedEvent.value = Unit
        }
    }

    fun restartAppEnvironment() {
    }

}
