/*
 * Turns a JSON object into Base64 bytes stamped with the SDK version, and turns such bytes back
 * into an object.
 */
package com.sendbird.android

import android.util.Base64
import com.sendbird.android.log.Logger
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonParser
import com.sendbird.android.shadow.com.google.gson.JsonSyntaxException

internal fun JsonObject.serialize(): ByteArray {
    // The version goes onto the receiver itself, so the caller's object is changed too.
    this.addProperty("version", SendBird.getSDKVersion())
    return Base64.encode(this.toString().toByteArray(), Base64.DEFAULT)
}

internal fun ByteArray.deserialize(): JsonObject? {
    var result: JsonObject? = null
    try {
        val decoded = Base64.decode(this.clone(), Base64.DEFAULT)
        val json = String(decoded)
        val element = JsonParser().parse(json)
        result = element.asJsonObject
    } catch (e: IllegalArgumentException) {
        Logger.e(e)
    } catch (e: JsonSyntaxException) {
        Logger.e(e)
    }

    // Stays null when the Base64 decoding or the JSON parsing failed, because those errors are
    // only logged.
    return result
}
