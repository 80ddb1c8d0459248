/*
 * Plays the Dart side over the Flutter stand-in: calls a channel method and waits for the reply while
 * Android's main looper runs, and turns channel values to JSON text and back. startBackend starts the
 * stand-in backend once and points the app at it.
 */
package example

import android.os.Looper
import com.galnoro.backend.BackendServer
import io.flutter.embedding.engine.dart.DartExecutor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.double
import kotlinx.serialization.json.longOrNull
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Keeps no state of its own; every call and every lookup goes through executor.
 */
class Dart(val executor: DartExecutor) {
    class Reply(val kind: String, val value: Any?) {
        /**
         * In these tests kind is "success", "error" or "notImplemented". toString prints value as
         * JSON so assertion messages show what came back.
         */
        override fun toString() = "$kind ${json(value)}"
    }

    fun call(channel: String, method: String, arguments: Any? = null, waitMillis: Long = 5000): Reply? {
        var reply: Reply? = null
        executor.dartInvoke(channel, method, arguments) { kind, value -> reply = Reply(kind, value) }
        // The reply lands only while runUntil idles the main looper. If nothing replies within
        // waitMillis, the result is null.
        runUntil(waitMillis) { reply != null }
        return reply
    }

    /**
     * A filtered copy of what native code has sent toward Dart on that channel, so repeated calls
     * see the same history.
     */
    fun sent(channel: String) = executor.toDart.filter { it.channel == channel }

    companion object {
        fun startBackend() {
            // The system property acts as a once-per-JVM flag. Port 0 lets start choose a free
            // port, and its return value goes into the URL.
            if (System.getProperty("galnoro.backend.url") == null) {
                System.setProperty("galnoro.backend.url", "http://127.0.0.1:${BackendServer().start(0)}")
            }
        }

        /** Runs the main looper, its clock keeping pace, until done or millis have passed. */
        fun runUntil(millis: Long, done: () -> Boolean): Boolean {
            // The deadline uses wall-clock time, while idleFor moves the looper's clock 10 ms per
            // pass, so delayed messages come due at about real pace.
            val end = System.currentTimeMillis() + millis
            while (true) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
                // done is checked before the deadline, so a condition met on the last pass still
                // returns true.
                if (done()) return true
                if (System.currentTimeMillis() > end) return false
                // The pause lets background threads, such as network responses, post their work
                // back to the looper.
                Thread.sleep(10)
            }
        }

        fun json(value: Any?): String = element(value).toString()

        /**
         * Map keys are sorted by their text, so equal maps print alike: mapOf("b" to 1, "a" to
         * null) gives {"a":null,"b":1}. Primitive arrays become lists, and any other type becomes
         * its toString as a JSON string.
         */
        private fun element(value: Any?): JsonElement = when (value) {
            null -> JsonNull
            is Boolean -> JsonPrimitive(value)
            is Number -> JsonPrimitive(value)
            is ByteArray -> element(value.toList())
            is IntArray -> element(value.toList())
            is LongArray -> element(value.toList())
            is DoubleArray -> element(value.toList())
            is FloatArray -> element(value.toList())
            is List<*> -> JsonArray(value.map(::element))
            is Map<*, *> -> JsonObject(value.entries.sortedBy { it.key.toString() }.associate { it.key.toString() to element(it.value) })
            else -> JsonPrimitive(value.toString())
        }

        /**
         * Null or blank text gives null instead of a parse error.
         */
        fun fromJson(text: String?): Any? = if (text.isNullOrBlank()) null else value(Json.parseToJsonElement(text))

        private fun value(element: JsonElement): Any? = when (element) {
            JsonNull -> null
            is JsonPrimitive -> if (element.isString) element.content else element.booleanOrNull ?: element.longOrNull ?: element.double
            is JsonArray -> element.map(::value)
            is JsonObject -> element.mapValues { value(it.value) }
        }
    }
}
