/*
 * JSON text to and from serializable values, for what crosses the Flutter channels. One shared Json
 * instance: unknown keys from Dart are skipped and defaults are written, so every field reaches Dart.
 */
package co.galnoro.core.extension

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

val fwJson = Json {
    ignoreUnknownKeys = true
    isLenient = true
    encodeDefaults = true
}

inline fun <reified T> String.parse(): T = fwJson.decodeFromString(serializer<T>(), this)

inline fun <reified T> T.stringify(): String = fwJson.encodeToString(serializer<T>(), this)

fun <T> parse(deserializer: DeserializationStrategy<T>, string: String): T = fwJson.decodeFromString(deserializer, string)

fun <T> stringify(serializer: SerializationStrategy<T>, value: T): String = fwJson.encodeToString(serializer, value)

@JvmName("parseWith")
fun <T> DeserializationStrategy<T>.parse(string: String): T = fwJson.decodeFromString(this, string)

@JvmName("stringifyWith")
fun <T> SerializationStrategy<T>.stringify(value: T): String = fwJson.encodeToString(this, value)
