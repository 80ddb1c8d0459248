/*
 * Resolves main app destinations from user preferences and feature config, and holds an optional
 * tracker that is supplied after construction.
 */
package co.galnoro.core.store.main

import co.galnoro.core.data.preference.UserPreference
import co.galnoro.core.domain.config.FwFeatureConfig
import co.galnoro.core.tracker.FwTracker

internal class MainAppDestinationResolverImpl(
    private val userPreference: UserPreference,
    private val fwFeatureConfig: FwFeatureConfig
) : MainAppDestinationResolver {

    /**
     * Stays null until setTracker is called, and passing null clears a tracker that was set
     * before.
     */
    private var tracker: FwTracker? = null

    override fun setTracker(tracker: FwTracker?) {
        this.tracker = tracker
    }
}
