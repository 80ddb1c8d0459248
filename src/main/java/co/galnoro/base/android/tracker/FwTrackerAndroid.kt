/*
 * Reports analytics through Firebase for one activity. refreshUserProps sets the user id and a
 * fixed set of user properties. track logs a named event, with its parameters converted to a
 * Bundle.
 */
package co.galnoro.base.android.tracker

import android.app.Activity

import co.galnoro.base.android.extension.toBundle
import co.galnoro.core.data.preference.UserPreference
import co.galnoro.core.di.AppCoreModule
import co.galnoro.core.tracker.FwTracker

import com.google.firebase.analytics.FirebaseAnalytics

class FwTrackerAndroid(private val activity: Activity) : FwTracker {

    private val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(activity)
    private val preference: UserPreference = AppCoreModule().provideUserPreference()

    override fun refreshUserProps(
        osVersion: String,
        userId: String,
        firstLaunchDate: String,
        isSelling: String,
        sellerVerificationStatus: String,
        env: String,
        language: String
    ) {
        // The same id is set both as Firebase's own user id and as the user_id_dimension property.
        analytics.setUserId(userId)

        analytics.setUserProperty("user_id_dimension", userId)

        // An id that is blank or only whitespace gives "false"; any other id gives "true".
        val isLogin = userId.isNotBlank()
        analytics.setUserProperty("is_login", isLogin.toString())

        analytics.setUserProperty("is_selling", isSelling)

        // Always "android", since no parameter feeds this property.
        analytics.setUserProperty("os_app", "android")

        analytics.setUserProperty("os_version", osVersion)

        analytics.setUserProperty("first_launch_date", firstLaunchDate)

        // The property name is seller_verification_stat and holds the sellerVerificationStatus
        // argument.
        analytics.setUserProperty("seller_verification_stat", sellerVerificationStatus)

        analytics.setUserProperty("env", env)

        analytics.setUserProperty("language", language)
    }

    override fun track(eventName: String, params: Map<String, Any>) {
        analytics.logEvent(eventName, params.toBundle())
    }

}
