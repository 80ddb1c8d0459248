/*
 * Gives activities a coroutine scope bound to their lifetime, a lazily built analytics tracker, an
 * alert helper and a shared subscription set. onDestroy cancels the job and clears the set, which
 * ends coroutines and subscriptions together. handleErrors turns an error stream into alerts, and
 * initialLocale applies the stored language.
 */
package co.galnoro.base.android

import android.content.res.Configuration
import android.os.Build

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import co.galnoro.base.android.tracker.FwTrackerAndroid
import co.galnoro.base.android.useralert.UserAlertImpl
import co.galnoro.core.applicationDispatcher
import co.galnoro.core.base.store.Store
import co.galnoro.core.di.AppCoreModule
import co.galnoro.core.error.CommonError
import co.galnoro.core.error.CommonHttpError
import co.galnoro.core.error.FwError
import co.galnoro.core.error.UnAuthorizedError
import co.galnoro.core.observable.FwCompositeSubscriptions
import co.galnoro.core.observable.FwObservable
import co.galnoro.core.tracker.FwTracker

import com.galnoro.app.R
import com.ryanheise.audioservice.AudioServiceFragmentActivity

import java.util.Locale

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

abstract class BaseActivity : AudioServiceFragmentActivity(), CoroutineScope {

    val tracker: FwTracker by lazy {
        FwTrackerAndroid(this)
    }

    /**
     * Every coroutine launched here runs on applicationDispatcher as a child of job, so the cancel
     * in onDestroy stops them all.
     */
    override val coroutineContext: CoroutineContext
        get() = job + applicationDispatcher

    private val job: CompletableJob = Job()

    val userAlert = UserAlertImpl()

    val subscriptions = FwCompositeSubscriptions()

    var onBackPressedInterceptorMap = mutableMapOf<Any, () -> Boolean>()
        private set

    /**
     * A ViewModel of this activity, made on first use and kept across configuration changes.
     */
    inline fun <reified VM : ViewModel> activityViewModel(): Lazy<VM> =
        lazy { ViewModelProvider(this)[VM::class.java] }

    /**
     * A store made by provide on first use and held by a StoreViewModel of this activity, so the
     * store lives as long as that ViewModel and is cleared with it.
     */
    inline fun <reified S : Store<*>> activityStore(noinline provide: () -> S): Lazy<S> =
        lazy { storeViewModel(S::class.java.name, provide).store as S }

    fun storeViewModel(key: String, provide: () -> Store<*>): StoreViewModel =
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = object : StoreViewModel() {
                private val store = provide()
                override fun getStore() = store
            } as T
        })[key, StoreViewModel::class.java]

    override fun onDestroy() {
        job.cancel()
        subscriptions.clear()
        super.onDestroy()
    }

    /**
     * Subscriptions go into the given set, or into the activity's own set when that is null, so
     * they end when that set is cleared. A CommonError is first passed to handler. If handler
     * returns true, no alert is shown. The default handler returns false, so the general error
     * text appears.
     */
    fun FwObservable<FwError>.handleErrors(subscriptions: FwCompositeSubscriptions? = null, handler: (Throwable) -> Boolean = { false }) {
        val compositeSubscription = subscriptions ?: this@BaseActivity.subscriptions

        compositeSubscription += subscribe {
            when (it) {
                is CommonHttpError -> {
                    userAlert.showError(it.text)
                }
                is CommonError -> {
                    if (handler(it.throwable)) {
                        // do nothing
                    } else {
                        userAlert.showError(getString(R.string.alert_error_general))
                    }
                }
                is UnAuthorizedError -> {
                }
            }
        }
    }

    /**
     * The Locale is built from the language code alone, with no country, and becomes the JVM
     * default. Above N the configuration of a context created with it updates this activity's
     * resources; otherwise the base context's resources are updated in place.
     */
    protected fun initialLocale() {
        val userPreference = AppCoreModule().provideUserPreference()
        val locale = userPreference.locale
        val appLocale = Locale(locale.lang)
        Locale.setDefault(appLocale)
        val config = Configuration()
        config.setLocale(appLocale)
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            resources.updateConfiguration(applicationContext.createConfigurationContext(config).resources.configuration, resources.displayMetrics)
        } else {
            baseContext.resources.updateConfiguration(
                config,
                baseContext.resources.displayMetrics
            )
        }
    }
}
