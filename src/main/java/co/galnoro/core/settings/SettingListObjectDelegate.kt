/*
 * Exposes a List property stored in Settings as JSON text. A missing entry or "" reads as an empty
 * list, and an empty list is written as "". A null key makes the property name the entry key.
 */
package co.galnoro.core.settings

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SettingListObjectDelegate<T>(
    private val settings: Settings,
    private val serializer: KSerializer<List<T>>,
    private val key: String? = null
) : ReadWriteProperty<Any?, List<T>> {

    private val json = Json {
        isLenient = true
        ignoreUnknownKeys = true
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): List<T> {
        val str = settings.getString(key ?: property.name, "")
        return if (str.isEmpty()) listOf() else json.decodeFromString(serializer, str)
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: List<T>) =
        settings.putString(key ?: property.name, if (value.isEmpty()) "" else json.encodeToString(serializer, value))
}
