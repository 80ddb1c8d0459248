/*
 * Helpers for Flutter channel handlers that look up call arguments by key and report SendBird
 * exceptions as channel errors.
 */
package com.galnoro.common.sendbird

import com.sendbird.android.SendBirdException
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

fun MethodCall.get(key: String): Any? {
    return this.argument(key)
}

fun MethodChannel.Result.error(e: SendBirdException) {
    this.error(e.code.toString(), e.message, null)
}
