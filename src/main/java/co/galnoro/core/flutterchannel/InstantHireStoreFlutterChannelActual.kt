/*
 * Bridges the instant-hire Redux store to Flutter. The factory returns an anonymous channel that
 * builds the store with the given tracker, serializes its state to a string, turns selected store
 * events into named Flutter method calls, and maps incoming action names to lambdas that rebuild
 * actions from string payloads. Inputs arrive as Any, so each override casts first, and a wrong
 * type throws ClassCastException.
 */
package co.galnoro.core.flutterchannel

import co.galnoro.core.base.store.ReduxStore
import co.galnoro.core.di.AppCoreModule
import co.galnoro.core.extension.parse
import co.galnoro.core.extension.stringify
import co.galnoro.core.store.instanthire.InstantHireState
import co.galnoro.core.store.instanthire.InstantHireStore
import co.galnoro.core.store.instanthire.InstantHireStoreAction
import co.galnoro.core.store.instanthire.InstantHireStoreEvent
import co.galnoro.core.tracker.FwTracker

fun InstantHireStoreFlutterChannelActual(tracker: FwTracker): BaseStoreFlutterChannelActual {
    return object : BaseStoreFlutterChannelActual(false) {
        /**
         * Only SubmitComplete carries serialized data. The two error events send an empty payload,
         * and every other event yields null, so no method is produced for it.
         */
        override fun mapEventToFlutterMethod(event: Any): FlutterMethodActual? {
            event as InstantHireStoreEvent
            return when (event) {
                is InstantHireStoreEvent.SubmitComplete -> {
                    FlutterMethodActual(
                        "InstantHireStore.SubmitComplete",
                        stringify(InstantHireStoreEvent.SubmitComplete.serializer(), event)
                    )
                }
                is InstantHireStoreEvent.SubmitError -> {
                    FlutterMethodActual(
                        "InstantHireStore.SubmitError",
                        ""
                    )
                }
                is InstantHireStoreEvent.FetchPackagesError -> {
                    FlutterMethodActual(
                        "InstantHireStore.FetchPackagesError",
                        ""
                    )
                }
                else -> null
            }
        }

        override fun serializeState(state: Any): String {
            state as InstantHireState
            return stringify(InstantHireState.serializer(), state)
        }

        override fun provideStore(): ReduxStore<*, *, *> {
            // Each call builds a new AppCoreModule and a new store from it, and the factory's
            // tracker is assigned to that store before it is returned.
            return AppCoreModule().provideInstantHireStore().apply { setTracker(tracker) }
        }

        /**
         * Falls back to an empty name if the class has no simple name.
         */
        override val storeName: String =
            InstantHireStore::class.simpleName ?: ""

        // Keys have the form "<StoreName>.<ActionName>"
        override val actionCreator: Map<String, (String) -> Any> = FlutterStoreActionBuilder().apply {
            // Each pair links an action class to a lambda that decodes the incoming string with
            // that action's serializer. The class's simple name becomes the key suffix.
            actions.add(InstantHireStoreAction.InitWithProductId::class to { it: String ->
                parse(InstantHireStoreAction.InitWithProductId.serializer(), it)
            })
            actions.add(InstantHireStoreAction.SelectFile::class to { it: String ->
                parse(InstantHireStoreAction.SelectFile.serializer(), it)
            })
            actions.add(InstantHireStoreAction.SelectPackage::class to { it: String ->
                parse(InstantHireStoreAction.SelectPackage.serializer(), it)
            })
            actions.add(InstantHireStoreAction.SetSubmitRequirement::class to { it: String ->
                parse(InstantHireStoreAction.SetSubmitRequirement.serializer(), it)
            })
            // RemoveFile and Submit are single objects, so their payload string is ignored.
            actions.add(InstantHireStoreAction.RemoveFile::class to { _: String ->
                InstantHireStoreAction.RemoveFile
            })
            actions.add(InstantHireStoreAction.Submit::class to { _: String ->
                InstantHireStoreAction.Submit
            })
        }.actions.associate { "${InstantHireStore::class.simpleName}.${it.first.simpleName}" to it.second }
    }
}
