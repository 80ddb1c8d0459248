/*
 * Exposes an Int property stored as a Settings long entry, keyed by key or else the property name.
 * Reading narrows with toInt, so a stored long outside Int range wraps.
 */
package co.galnoro.core.settings

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SettingIntDelegate(
    private val settings: Settings,
    private val defaultValue: Int = 0,
    private val key: String? = null
) : ReadWriteProperty<Any?, Int> {

    override fun getValue(thisRef: Any?, property: KProperty<*>) =
        settings.getLong(key ?: property.name, defaultValue.toLong()).toInt()

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) =
        settings.putLong(key ?: property.name, value.toLong())
}
