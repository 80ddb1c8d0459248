/*
 * Typed key-value storage contract with five getters and five matching putters under string keys.
 * Each getter takes a caller-supplied default of the same type as the value it reads.
 */
package co.galnoro.core.settings;

public interface Settings {

    String getString(String key, String defaultValue);
    long getLong(String key, long defaultValue);
    float getFloat(String key, float defaultValue);
    double getDouble(String key, double defaultValue);
    boolean getBoolean(String key, boolean defaultValue);

    void putString(String key, String value);
    void putLong(String key, long value);
    void putFloat(String key, float value);
    void putDouble(String key, double value);
    void putBoolean(String key, boolean value);

}
