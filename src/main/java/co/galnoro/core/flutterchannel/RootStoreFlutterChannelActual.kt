/*
 * Holds one Flutter channel per store. Each provider runs once at construction and its result is
 * cast, so a provider of the wrong type throws.
 */
package co.galnoro.core.flutterchannel

import co.galnoro.core.sendbird.FwGroupChannelQuery
import co.galnoro.core.sendbird.FwSendBird
import co.galnoro.core.tracker.FwTracker

class RootStoreFlutterChannelActual(sendBirdProvider:()-> Any, channelQueryProvider: () -> Any, trackerProvider: () -> Any) {
    private val tabCount = 4
    val storeChannels = listOf(
        SearchStoreFlutterChannelActual(),
        InboxStoreFlutterChannelActual(sendBirdProvider() as FwSendBird, channelQueryProvider() as FwGroupChannelQuery),
        BuyerReferralStoreFlutterChannelActual(),
        InstantHireStoreFlutterChannelActual(trackerProvider() as FwTracker),
        CouponPickerStoreFlutterChannelActual(),
    )
    fun resetStores() {
        // With five channels and tabCount 4, the first four get new stores and only the coupon
        // picker reloads preferences, so list order matters.
        storeChannels.take(tabCount).forEach {
            it.createStore()
        }
        storeChannels.takeLast(storeChannels.size - tabCount).forEach {
            it.reloadPreference()
        }
    }
}
