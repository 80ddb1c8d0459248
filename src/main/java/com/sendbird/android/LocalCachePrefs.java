/*
 * Process-wide key-value store on a single private SharedPreferences file, shared through one
 * static field. init must succeed before anything is stored: until then every put, remove and
 * clear returns silently and every get returns the caller's default. Writes use apply, so the
 * in-memory values change at once and are persisted to disk asynchronously.
 */
package com.sendbird.android;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Key-value storage for the local cache, backed by {@link SharedPreferences}.
 * Every accessor is a no-op (or returns the default) until {@link #init(Context)} succeeds.
 */
abstract class LocalCachePrefs {
    private static SharedPreferences preferences;

    /**
     * Synchronized so concurrent callers cannot fetch the preferences twice, and a call after
     * success returns true at once. The lookup runs on a throwaway single-thread executor while
     * the caller blocks on get(). Any exception from it, including interruption, yields false. The
     * finally block shuts the executor down on both paths so its worker thread can end.
     */
    synchronized static boolean init(final Context context) {
        if (preferences != null) {
            return true;
        }

        ExecutorService fetchExecutor = Executors.newSingleThreadExecutor();
        try {
            fetchExecutor.submit(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    preferences = context.getApplicationContext().getSharedPreferences("com.sendbird.sdk.messaging.local_cache_preference", Context.MODE_PRIVATE);
                    return preferences != null;
                }
            }).get();
        }
        catch (Exception e) {
            return false;
        }
        finally {
            fetchExecutor.shutdown();
        }

        return true;
    }

    public static void clearAll() {
        if(preferences == null) return;
        preferences.edit().clear().apply();
    }

    public static void remove(String key) {
        if(preferences == null) return;
        // The contains check skips creating an editor when there is nothing to remove.
        if(preferences.contains(key)) {
            preferences.edit().remove(key).apply();
        }
    }

    public static void putString(String key, String data) {
        if(preferences == null) return;
        preferences.edit().putString(key, data).apply();
    }

    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String defaultValue) {
        if(preferences == null) return defaultValue;
        return preferences.getString(key, defaultValue);
    }

    public static void putLong(String key, long data) {
        if(preferences == null) return;
        preferences.edit().putLong(key, data).apply();
    }

    public static long getLong(String key, long defaultValue) {
        if(preferences == null) return defaultValue;
        return preferences.getLong(key, defaultValue);
    }

    public static void putInt(String key, int data) {
        if(preferences == null) return;
        preferences.edit().putInt(key, data).apply();
    }

    public static int getInt(String key, int defaultValue) {
        if(preferences == null) return defaultValue;
        return preferences.getInt(key, defaultValue);
    }

    public static void putBoolean(String key, boolean data) {
        if(preferences == null) return;
        preferences.edit().putBoolean(key, data).apply();
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        if(preferences == null) return defaultValue;
        return preferences.getBoolean(key, defaultValue);
    }
}
