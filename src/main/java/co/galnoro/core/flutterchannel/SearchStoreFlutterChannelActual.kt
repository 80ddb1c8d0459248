/*
 * Builds the Flutter bridge for the search store: the store comes from AppCoreModule, incoming
 * action names map to JSON parsers for SearchStoreAction values, state returns as a string, and no
 * event goes to Flutter.
 */
package co.galnoro.core.flutterchannel

import co.galnoro.core.base.store.ReduxStore
import co.galnoro.core.di.AppCoreModule
import co.galnoro.core.extension.parse
import co.galnoro.core.extension.stringify
import co.galnoro.core.store.search.SearchState
import co.galnoro.core.store.search.SearchStore
import co.galnoro.core.store.search.SearchStoreAction

fun SearchStoreFlutterChannelActual() = object : BaseStoreFlutterChannelActual(false) {
    // Falls back to an empty name when the class has no simpleName.
    override val storeName: String = SearchStore::class.simpleName ?: ""

    override fun provideStore(): ReduxStore<*, *, *> {
        return AppCoreModule().provideSearchStore()
    }

    // Keyed by "SearchStore.<ActionName>"
    override val actionCreator: Map<String, (String) -> Any> = FlutterStoreActionBuilder().apply {
        // If two action classes shared a simpleName, associate would keep only the later parser.
        actions.add(SearchStoreAction.SetQuery::class to { json: String -> json.parse<SearchStoreAction.SetQuery>() })
        actions.add(SearchStoreAction.SubmitQuery::class to { json: String -> json.parse<SearchStoreAction.SubmitQuery>() })
        actions.add(SearchStoreAction.RemoveRecentQuery::class to { json: String -> json.parse<SearchStoreAction.RemoveRecentQuery>() })
    }.actions.associate { (actionClass, creator) ->
        "${SearchStore::class.simpleName}.${actionClass.simpleName}" to creator
    }

    override fun mapEventToFlutterMethod(event: Any): FlutterMethodActual? {
        // Always null, so no store event reaches a Flutter method.
        return null
    }

    override fun serializeState(state: Any): String {
        // The cast throws for any state other than SearchState.
        return (state as SearchState).stringify()
    }
}
