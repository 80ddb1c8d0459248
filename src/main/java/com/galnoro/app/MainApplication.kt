/*
 * An Android application class that, when the process starts, stores itself as the shared app
 * context and then sets up the environment, user agent, crash logging, Firebase apps, SendBird,
 * Facebook debug logging and the default locale, in that order. Firebase and SendBird settings
 * come from one lazily built AppConfigs. The user agent and the locale are read from the user
 * preference store.
 */
package com.galnoro.app

import android.content.res.Configuration
import co.galnoro.core.AndroidAppContext
import co.galnoro.core.AppConfigs
import co.galnoro.core.isStaging
import co.galnoro.core.setEnvironment
import co.galnoro.core.setUserAgent
import co.galnoro.core.di.AppCoreModule
import co.galnoro.core.logger.FwLoggerAndroid
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.galnoro.AppEntity
import com.galnoro.Env
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.sendbird.android.SendBird
import io.flutter.app.FlutterApplication
import java.util.Locale

class MainApplication : FlutterApplication(){

    /**
     * Built on first access, which is in initFirebase, and then reused by initSendbird.
     */
    val appConfigs: AppConfigs by lazy {
        AppCoreModule().provideAppConfigs()
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned before any other setup step, so every later step runs with the shared context
        // already holding this application.
        AndroidAppContext.app = this
        // Runs before initFacebook, so its isStaging check comes after this environment is set.
        setEnvironment("PRODUCTION")
        initUserAgent()
        initLogger()
        initFirebase()
        initSendbird()
        initFacebook()
        initialLocale()
    }

    private fun initUserAgent() {
        setUserAgent(AppCoreModule().provideUserPreference().userAgent)
    }

    private fun initLogger() {
        // Each lambda looks up the Crashlytics instance only when it is called, so wiring them up
        // before initFirebase does not touch Firebase yet.
        FwLoggerAndroid.log = {
            FirebaseCrashlytics.getInstance().log(it)
        }
        FwLoggerAndroid.logError = {
            FirebaseCrashlytics.getInstance().recordException(it)
        }
        // The pair's first value becomes the custom key name and its second value becomes the
        // key's value.
        FwLoggerAndroid.put = {
            FirebaseCrashlytics.getInstance().setCustomKey(it.first.toString(), it.second.toString())
        }

    }

    fun initSendbird() {
        SendBird.init(appConfigs.sendbirdAppId, this)
        // The connection timeout and the authentication timeout both get the same value of 60.
        SendBird.Options.setConnectionTimeout(60)
        SendBird.Options.setAuthenticationTimeout(60)
    }

    fun initFacebook() {
        // Facebook debug mode and app-event logging are turned on only in staging; otherwise the
        // SDK settings are left unchanged.
        if(isStaging()) {
            FacebookSdk.setIsDebugEnabled(true)
            FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
        }
    }

    fun initFirebase() {
        // GALNORO registers two named Firebase apps, THAILAND and INDONESIA, and any other entity
        // registers only VIETNAM. Callers can fetch each app with FirebaseApp.getInstance and its
        // name, because no default app is created here.
        if (Env.appEntity == AppEntity.GALNORO) {
            FirebaseApp.initializeApp(this,
                    FirebaseOptions.Builder()
                            .setApiKey(appConfigs.thailandFirebaseConfigs.apiKey)
                            .setApplicationId(appConfigs.thailandFirebaseConfigs.appId)
                            .setDatabaseUrl(appConfigs.thailandFirebaseConfigs.databaseUrl)
                            .setGcmSenderId(appConfigs.thailandFirebaseConfigs.senderId)
                            .setProjectId(appConfigs.thailandFirebaseConfigs.projectId)
                            .build(),
                    "THAILAND")

            FirebaseApp.initializeApp(this,
                    FirebaseOptions.Builder()
                            .setApiKey(appConfigs.indonesiaFirebaseConfig.apiKey)
                            .setApplicationId(appConfigs.indonesiaFirebaseConfig.appId)
                            .setDatabaseUrl(appConfigs.indonesiaFirebaseConfig.databaseUrl)
                            .setGcmSenderId(appConfigs.indonesiaFirebaseConfig.senderId)
                            .setProjectId(appConfigs.indonesiaFirebaseConfig.projectId)
                            .build(),
                    "INDONESIA")

        } else {
            FirebaseApp.initializeApp(this,
                    FirebaseOptions.Builder()
                            .setApiKey(appConfigs.vietnamFirebaseConfig.apiKey)
                            .setApplicationId(appConfigs.vietnamFirebaseConfig.appId)
                            .setDatabaseUrl(appConfigs.vietnamFirebaseConfig.databaseUrl)
                            .setGcmSenderId(appConfigs.vietnamFirebaseConfig.senderId)
                            .setProjectId(appConfigs.vietnamFirebaseConfig.projectId)
                            .build(),
                    "VIETNAM")
        }
    }

    fun initialLocale() {
        val locale = AppCoreModule().provideUserPreference().locale
        // The Locale is built from the stored language code alone, so it has no country or
        // variant.
        val appLocale = Locale(locale.lang)
        Locale.setDefault(appLocale)
        // The new Configuration carries only this locale, and it is applied to the base context's
        // resources along with their current display metrics.
        val config = Configuration()
        config.locale = appLocale
        baseContext.resources.updateConfiguration(config,
                baseContext.resources.displayMetrics)
    }
}
