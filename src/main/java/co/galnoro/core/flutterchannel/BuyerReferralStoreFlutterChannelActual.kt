/*
 * Builds the channel adapter for BuyerReferralStore as an anonymous, non-permanent subclass, so
 * every Init creates a fresh store and OnCleared disposes it. Its only Flutter action is Refresh.
 * State is serialized with stringify. Only FetchError is forwarded to Flutter, while other events
 * fall through to nativeEvent.
 */
package co.galnoro.core.flutterchannel

import co.galnoro.core.base.store.ReduxStore
import co.galnoro.core.di.AppCoreModule
import co.galnoro.core.extension.stringify
import co.galnoro.core.store.buyerreferral.BuyerReferralState
import co.galnoro.core.store.buyerreferral.BuyerReferralStore
import co.galnoro.core.store.buyerreferral.BuyerReferralStoreAction
import co.galnoro.core.store.buyerreferral.BuyerReferralStoreEvent

fun BuyerReferralStoreFlutterChannelActual(): BaseStoreFlutterChannelActual = object:
    BaseStoreFlutterChannelActual(false){
    override val storeName: String
        = BuyerReferralStore::class.simpleName ?: ""

    override val actionCreator: Map<String, (String) -> Any>

    init {
        val builder = FlutterStoreActionBuilder()
        // The creator ignores its argument and always yields Refresh.
        builder.actions.add(BuyerReferralStoreAction.Refresh::class to { _: String ->
            BuyerReferralStoreAction.Refresh
        })
        // Keys are "<StoreName>.<ActionName>", matching the Flutter method names
        actionCreator = builder.actions.associate { (actionClass, creator) ->
            "${BuyerReferralStore::class.simpleName}.${actionClass.simpleName}" to creator
        }
    }

    override fun provideStore(): ReduxStore<*, *, *> {
        return AppCoreModule().provideBuyerReferralStore()
    }

    override fun serializeState(state: Any): String {
        return (state as BuyerReferralState).stringify()
    }

    override fun mapEventToFlutterMethod(event: Any): FlutterMethodActual? {
        // The cast throws if an event of another type arrives.
        return when (event as BuyerReferralStoreEvent) {
            BuyerReferralStoreEvent.FetchError -> {
                // The name is written out here rather than built from storeName, and the argument
                // is empty.
                FlutterMethodActual("BuyerReferralStore.FetchError", "")
            }
            else -> {
                null
            }
        }
    }


}
