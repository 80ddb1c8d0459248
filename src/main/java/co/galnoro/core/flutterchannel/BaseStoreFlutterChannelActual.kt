/*
 * Connects one ReduxStore to a Flutter method channel. Incoming calls either create or dispose the
 * store, or are turned into actions and dispatched. Store output is pushed onto relays: state goes
 * to flutterState, errors to nativeError, and events to flutterEvent or nativeEvent. A permanent
 * store is built only on the first Init and survives OnCleared.
 */
package co.galnoro.core.flutterchannel

import co.galnoro.core.base.store.ReduxStore
import co.galnoro.core.error.FwError
import co.galnoro.core.observable.FwCompositeSubscriptions
import co.galnoro.core.observable.FwSingleEventRelay
import co.galnoro.core.observable.FwStateRelay

abstract class BaseStoreFlutterChannelActual(
    private val isPermanentStore: Boolean
) {
    val flutterState = FwStateRelay<FlutterMethodActual>()
    val flutterEvent = FwSingleEventRelay<FlutterMethodActual>()
    val nativeEvent = FwSingleEventRelay<Any>()
    val nativeError = FwSingleEventRelay<FwError>()

    abstract val storeName: String

    /**
     * For example, a storeName of "X" gives the channel "com.galnoro.app/store/X".
     */
    val methodChannelName: String
        get() = "com.galnoro.app/store/$storeName"

    protected abstract fun provideStore(): ReduxStore<*, *, *>

    protected abstract fun mapEventToFlutterMethod(event: Any): FlutterMethodActual?

    protected abstract fun serializeState(state: Any): String

    protected abstract val actionCreator: Map<String, (String) -> Any>

    private var store: ReduxStore<*, *, *>? = null

    private val storeSubscriptions = FwCompositeSubscriptions()

    /**
     * Looks up the creator by the full method name and passes it the raw argument string; an
     * unknown method yields null.
     */
    protected fun createAction(method: FlutterMethodActual): Any?{
        val creator = actionCreator[method.method]
        return creator?.invoke(method.argument)
    }

    /**
     * Returns true for Init and OnCleared. Any other call reports false when no creator matches or
     * when no store exists, because the null-safe chain then ends in null.
     */
    fun invokeMethod(method: FlutterMethodActual): Boolean{
        return when (method.method) {
            "$storeName.Init" -> {
                if(!isPermanentStore || store == null){
                    createStore()
                }
                true
            }
            "$storeName.OnCleared" -> {
                if(!isPermanentStore){
                    dispose()
                }
                true
            }
            else -> {
                createAction(method)?.let {
                    @Suppress("UNCHECKED_CAST")
                    (store as ReduxStore<*, Any, *>?)?.dispatch(it)
                } ?: return false
                true
            }
        }
    }

    fun createStore() {
        // Disposing first drops the old store and its subscriptions, so an old store's streams
        // stop feeding the relays.
        dispose()
        provideStore().let { store ->
            storeSubscriptions += store.state.subscribe { state ->
                flutterState.value = FlutterMethodActual("$storeName.State", serializeState(state!!))
            }
            storeSubscriptions += store.errorEvent.subscribe { error ->
                nativeError.value = error as FwError
            }
            storeSubscriptions += store.event.subscribe { event ->
                val flutterMethod = mapEventToFlutterMethod(event!!)
                if(flutterMethod != null) {
                    flutterEvent.value = flutterMethod
                } else {
                    nativeEvent.value = event
                }
            }
            this.store = store
        }
    }

    fun reloadPreference(){
        store?.reloadPreference()
    }

    /**
     * With no store, the null-safe call skips onCleared.
     */
    open fun dispose(){
        store?.onCleared()
        store = null
        storeSubscriptions.clear()
    }
}
