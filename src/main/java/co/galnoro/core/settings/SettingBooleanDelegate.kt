/*
 * Exposes a Boolean property backed by Settings, so every read and write goes straight to storage.
 * A null key falls back to the property name.
 */
package co.galnoro.core.settings

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SettingBooleanDelegate(
    private val settings: Settings,
    private val defaultValue: Boolean = false,
    private val key: String? = null
) : ReadWriteProperty<Any?, Boolean> {

    override fun getValue(thisRef: Any?, property: KProperty<*>) =
        settings.getBoolean(key ?: property.name, defaultValue)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) =
        settings.putBoolean(key ?: property.name, value)
}
