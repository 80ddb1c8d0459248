package co.galnoro.core.settings;

import co.galnoro.core.AndroidAppContext;

/**
 * All three providers open the same FlutterSharedPreferences store. User, feature and
 * configuration keys therefore share one namespace and can clash.
 */
public abstract class ProvideSettingsKt {
    public static final Settings provideUserSettings() {
        return new PlatformSettings.Factory(AndroidAppContext.INSTANCE.getApp()).create("FlutterSharedPreferences");
    }

    public static final Settings provideFeatureSettings() {
        return new PlatformSettings.Factory(AndroidAppContext.INSTANCE.getApp()).create("FlutterSharedPreferences");
    }

    public static final Settings provideConfigurationSettings() {
        return new PlatformSettings.Factory(AndroidAppContext.INSTANCE.getApp()).create("FlutterSharedPreferences");
    }
}
