/*
 * Adapts the inbox Redux store to a Flutter channel by filling in the hooks of
 * BaseStoreFlutterChannelActual, as a store that is not permanent. The channel gets its store
 * from AppCoreModule, wired with the given sendBird and channelQuery. Flutter actions are found by
 * string key and built from a text body, and state goes back to Flutter as text through
 * InboxState's serializer. No store event is mapped to a Flutter method.
 */
package co.galnoro.core.flutterchannel

import co.galnoro.core.base.store.ReduxStore
import co.galnoro.core.di.AppCoreModule
import co.galnoro.core.extension.parse
import co.galnoro.core.extension.stringify
import co.galnoro.core.sendbird.FwGroupChannelQuery
import co.galnoro.core.sendbird.FwSendBird
import co.galnoro.core.store.inbox.InboxState
import co.galnoro.core.store.inbox.InboxStore
import co.galnoro.core.store.inbox.InboxStoreAction

fun InboxStoreFlutterChannelActual(
    sendBird: FwSendBird,
    channelQuery: FwGroupChannelQuery
): BaseStoreFlutterChannelActual =
    object : BaseStoreFlutterChannelActual(isPermanentStore = false) {
        // orEmpty only matters if the class has no simple name.
        override val storeName: String = InboxStore::class.simpleName.orEmpty()

        override fun mapEventToFlutterMethod(event: Any): FlutterMethodActual? {
            // Null is returned for every event, so this channel names no Flutter method for any of
            // them.
            return null
        }

        override fun provideStore(): ReduxStore<*, *, *> {
            // A new AppCoreModule is made on each call.
            return AppCoreModule().provideInboxStore(
                sendBird = sendBird,
                channelQueryProvider = channelQuery
            )
        }

        // run is evaluated once, when the object is built, so the map is fixed from then on; for
        // example, the key "InboxStore.SetFilter" yields a creator that parses its body as
        // SetFilter.
        override val actionCreator: Map<String, (body: String) -> Any> =
            run {
                // If two pairs share an action class, associate keeps the later creator.
                val builder = FlutterStoreActionBuilder()
                // Object actions carry no data, so their creators ignore the body.
                builder.actions.add(InboxStoreAction.LoadMore::class to { _: String ->
                    InboxStoreAction.LoadMore
                })
                builder.actions.add(InboxStoreAction.Refresh::class to { _: String ->
                    InboxStoreAction.Refresh
                })
                builder.actions.add(InboxStoreAction.MarkAppRated::class to { _: String ->
                    InboxStoreAction.MarkAppRated
                })
                builder.actions.add(InboxStoreAction.CheckAppRatingSellerTrigger1::class to { _: String ->
                    InboxStoreAction.CheckAppRatingSellerTrigger1
                })
                builder.actions.add(InboxStoreAction.ShowAppRatingDialog::class to { _: String ->
                    InboxStoreAction.ShowAppRatingDialog
                })
                // Data actions decode the body with their own generated serializer.
                builder.actions.add(InboxStoreAction.SetFilter::class to { body: String ->
                    InboxStoreAction.SetFilter.serializer().parse(body)
                })
                builder.actions.add(InboxStoreAction.SetFilterSilently::class to { body: String ->
                    InboxStoreAction.SetFilterSilently.serializer().parse(body)
                })
                builder.actions.add(InboxStoreAction.SearchOrder::class to { body: String ->
                    InboxStoreAction.SearchOrder.serializer().parse(body)
                })
                builder.actions.add(InboxStoreAction.SetUnreadFilter::class to { body: String ->
                    InboxStoreAction.SetUnreadFilter.serializer().parse(body)
                })
                // Keyed by "StoreName.ActionName"
                builder.actions.associate { pair ->
                    "${InboxStore::class.simpleName}.${pair.first.simpleName}" to pair.second
                }
            }

        override fun serializeState(state: Any): String {
            // The cast throws for any state other than InboxState.
            return InboxState.serializer().stringify(state as InboxState)
        }
    }
