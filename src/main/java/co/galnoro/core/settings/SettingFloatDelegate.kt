/*
 * Exposes a Float property backed by Settings and reads it fresh on every access. The entry key is
 * the given key or, when that is null, the property name.
 */
package co.galnoro.core.settings

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SettingFloatDelegate(
    private val settings: Settings,
    private val defaultValue: Float = 0f,
    private val key: String? = null
) : ReadWriteProperty<Any?, Float> {

    override fun getValue(thisRef: Any?, property: KProperty<*>) =
        settings.getFloat(key ?: property.name, defaultValue)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Float) =
        settings.putFloat(key ?: property.name, value)
}
