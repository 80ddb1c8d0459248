/*
 * Three providers, for user, feature and configuration settings, each create Settings from the
 * application context through PlatformSettings.Factory with the same name,
 * "FlutterSharedPreferences".
 */
package co.galnoro.core.settings

import co.galnoro.core.AndroidAppContext

fun provideUserSettings(): Settings {
        return PlatformSettings.Factory(AndroidAppContext.app).create("FlutterSharedPreferences")
}

fun provideFeatureSettings(): Settings {
        return PlatformSettings.Factory(AndroidAppContext.app).create("FlutterSharedPreferences")
}

fun provideConfigurationSettings(): Settings {
        return PlatformSettings.Factory(AndroidAppContext.app).create("FlutterSharedPreferences")
}
