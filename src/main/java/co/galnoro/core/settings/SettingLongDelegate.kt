/*
 * Exposes a Long property backed by Settings, reading and writing storage on every access. When
 * key is null the property name serves as the entry key.
 */
package co.galnoro.core.settings

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SettingLongDelegate(
    private val settings: Settings,
    private val defaultValue: Long = 0L,
    private val key: String? = null

) : ReadWriteProperty<Any?, Long> {

    override fun getValue(thisRef: Any?, property: KProperty<*>) =
        settings.getLong(key ?: property.name, defaultValue)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Long) =
        settings.putLong(key ?: property.name, value)
}
