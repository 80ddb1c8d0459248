/*
 * Exposes a Double property that reads and writes Settings on every access. With a null key the
 * property name becomes the entry key, so renaming the property changes the stored entry.
 */
package co.galnoro.core.settings

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SettingDoubleDelegate(
    private val settings: Settings,
    private val defaultValue: Double = 0.0,
    private val key: String? = null
) : ReadWriteProperty<Any?, Double> {

    override fun getValue(thisRef: Any?, property: KProperty<*>) =
        settings.getDouble(key ?: property.name, defaultValue)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Double) =
        settings.putDouble(key ?: property.name, value)
}
