/*
 * Implements Settings over Android SharedPreferences: each setter opens an editor, writes one
 * value and applies it, and each getter reads with a fallback from the caller. Factory wraps
 * either a named private preferences file or the default preferences. Doubles have no native slot,
 * so they are stored as longs.
 */
package co.galnoro.core.settings

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

class PlatformSettings internal constructor(private val delegate: SharedPreferences) : Settings {
    override fun putLong(key: String, value: Long) {
        // apply updates the in-memory map at once and writes to disk asynchronously, so a
        // following get already sees the new value.
        delegate.edit().putLong(key, value).apply()
    }

    override fun getLong(key: String, defaultValue: Long) = delegate.getLong(key, defaultValue)

    override fun putString(key: String, value: String) {
        delegate.edit().putString(key, value).apply()
    }

    /**
     * The platform getString result is nullable, so the elvis operator keeps the non-null return
     * contract.
     */
    override fun getString(key: String, defaultValue: String) =
        delegate.getString(key, defaultValue) ?: defaultValue

    override fun putFloat(key: String, value: Float) {
        delegate.edit().putFloat(key, value).apply()
    }

    override fun getFloat(key: String, defaultValue: Float) = delegate.getFloat(key, defaultValue)

    override fun putDouble(key: String, value: Double) {
        // toRawBits keeps every bit, so 1.0 is stored as the long 4607182418800017408 and read
        // back exactly by getDouble.
        delegate.edit().putLong(key, value.toRawBits()).apply()
    }

    override fun getDouble(key: String, defaultValue: Double) =
        Double.fromBits(delegate.getLong(key, defaultValue.toRawBits()))

    override fun putBoolean(key: String, value: Boolean) {
        delegate.edit().putBoolean(key, value).apply()
    }

    override fun getBoolean(key: String, defaultValue: Boolean) =
        delegate.getBoolean(key, defaultValue)

    /**
     * Creates [Settings] backed by SharedPreferences; a null name uses the default preferences.
     */
    class Factory(context: Context) {
        // The application context is kept so the factory never holds on to a shorter-lived context
        // such as an activity.
        private val appContext: Context = context.applicationContext

        fun create(name: String?): Settings {
            val delegate = if (name != null) {
                appContext.getSharedPreferences(name, Context.MODE_PRIVATE)
            } else {
                PreferenceManager.getDefaultSharedPreferences(appContext)
            }
            return PlatformSettings(delegate)
        }
    }
}
