/*
 * Exposes a String property backed by Settings. When the entry is absent, defaultValue is
 * returned. A null key makes the property name the entry key.
 */
package co.galnoro.core.settings

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SettingStringDelegate(
    private val settings: Settings,
    private val defaultValue: String = "",
    private val key: String? = null
) : ReadWriteProperty<Any?, String> {

    override fun getValue(thisRef: Any?, property: KProperty<*>) =
        settings.getString(key ?: property.name, defaultValue)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) =
        settings.putString(key ?: property.name, value)
}
