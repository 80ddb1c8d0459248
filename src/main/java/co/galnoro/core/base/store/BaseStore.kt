/*
 * Base store that holds its state in a relay exposed as a read-only observable, reports errors as
 * single events, and acts as its own coroutine scope. The init block seeds the relay so that
 * currentState has a value from construction on. setError maps a throwable and publishes it
 * through the scope. onCleared clears subscriptions and cancels the context.
 */
package co.galnoro.core.base.store

import co.galnoro.core.error.FwError
import co.galnoro.core.error.mapToFwError
import co.galnoro.core.getApplicationDispatcher
import co.galnoro.core.isDebug
import co.galnoro.core.observable.FwCompositeSubscriptions
import co.galnoro.core.observable.FwObservable
import co.galnoro.core.observable.FwSingleEventRelay
import co.galnoro.core.observable.FwStateRelay
import co.galnoro.core.printStacktrace
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * BaseStore is implementation for Store,
 * it keeps its state in [mutableState], which child stores can change,
 * and runs its coroutines on the application dispatcher.
 *
 * Uncaught coroutine exceptions are printed in debug builds.
 */
abstract class BaseStore<S>(initialState: S) : Store<S>, CoroutineScope {

    @JvmField
    val subscriptions = FwCompositeSubscriptions()

    /**
     * Outside debug builds, uncaught exceptions are dropped without output.
     */
    private val exceptionHandler = object : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            if (isDebug()) {
                printStacktrace(exception)
                println("[${this@BaseStore::class.simpleName}] CoroutineException $exception")
            }
        }
    }

    private val job = SupervisorJob()

    /**
     * Built fresh on each read from the application dispatcher, the handler and the store's job,
     * so cancelling it in onCleared ends every coroutine the store launched.
     */
    override val coroutineContext: CoroutineContext
        get() = getApplicationDispatcher() + exceptionHandler + job

    @JvmField
    val mutableState = FwStateRelay<S>()
    override val state: FwObservable<S> = mutableState
    /**
     * The assertion throws if the value is null, for example when S is nullable and initialState was
     * null.
     */
    open val currentState: S
        get() = mutableState.value!!

    override val errorEvent = FwSingleEventRelay<FwError?>()

    private val attachFirstTime = FwSingleEventRelay<Unit>().apply { value = Unit }

    /**
     * Runs after the property initializers above, so mutableState already exists when it is
     * seeded.
     */
    init {
        mutableState.value = initialState
    }

    override fun onCleared() {
        subscriptions.clear()
        coroutineContext.cancel()
    }

    override fun reloadPreference() {
    }

    protected fun setError(ex: Throwable) {
        // Publishing runs on this scope's dispatcher, not on the caller's thread.
        launch {
            errorEvent.value = ex.mapToFwError()
        }
    }

    /** Applies [reducer] to the current state and passes the old and new states to [afterStateChanged]. */
    protected fun setState(reducer: S.() -> S) {
        val oldState = currentState
        mutableState.value = oldState.reducer()
        afterStateChanged(oldState, currentState)
    }

    /** Method to override to get the new and old values when [mutableState] changed */
    open fun afterStateChanged(oldState: S, newState: S) {

    }

}
