/*
 * Helpers for Flutter channel handlers that look up call arguments by key and report SendBird
 * exceptions as channel errors.
 */
package com.galnoro.common.sendbird

import co.galnoro.core.sendbird.ChatException
import co.galnoro.core.sendbird.ChatMessage
import co.galnoro.core.sendbird.ChatUser
import co.galnoro.core.sendbird.ChatUserMessage
import co.galnoro.core.sendbird.FwGroupChannel
import co.galnoro.core.sendbird.SendBirdChannelEventUserMessageSent
import com.sendbird.android.GroupChannel
import com.sendbird.android.SendBirdException
import com.sendbird.android.UserMessage
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kotlinx.serialization.json.Json

fun <T> MethodCall.get(key: String): T? {
    return this.argument(key)
}

fun MethodChannel.Result.error(e: SendBirdException) {
    this.error(e.code.toString(), e.message, null)
}

@JvmName("replyError")
fun error(result: MethodChannel.Result, e: SendBirdException) = result.error(e)

fun error(result: MethodChannel.Result, e: ChatException) = result.error(e.code.toString(), e.message, null)

/**
 * Models cross the channel as the JSON the bridge's other replies use, since Flutter's codec
 * carries no objects.
 */
private val flutterJson = Json {
    encodeDefaults = true
    allowStructuredMapKeys = true
    ignoreUnknownKeys = true
    isLenient = true
}

fun toCommonMap(channel: FwGroupChannel): Map<String, Any?> = mapOf(
    "channelUrl" to channel.channelUrl,
    "name" to channel.name,
    "customType" to channel.customType,
    "data" to channel.data,
    "unreadMessageCount" to channel.unreadMessageCount,
    "isMessagesLoading" to channel.isMessagesLoading,
    "lastMessage" to channel.lastMessage()?.let { toCommonJson(it) },
    "members" to toCommonList(channel.members)
)

fun toCommonJson(message: ChatMessage): String = flutterJson.encodeToString(ChatMessage.serializer(), message)

fun toCommonList(messages: List<ChatMessage>): List<String> = messages.map { toCommonJson(it) }

@JvmName("toCommonUserList")
fun toCommonList(users: List<ChatUser>): List<String> = users.map { flutterJson.encodeToString(ChatUser.serializer(), it) }

/** Only a message built in memory from the SDK still holds the SDK message it came from. */
fun toSendbirdUserMessage(message: ChatUserMessage): UserMessage? = message.originalUserMessage as? UserMessage

/** Tells Dart, on the channel stream, how each message sent through the subscribed channel went. */
fun groupChannelEventSubscriber(
    sendBirdFlutter: SendBirdFlutter,
    channel: GroupChannel
): (SendBirdChannelEventUserMessageSent) -> Unit = { sent ->
    sendBirdFlutter.sendChannelEvent(
        channel.url,
        "onUserMessageSent",
        flutterJson.encodeToString(SendBirdChannelEventUserMessageSent.serializer(), sent)
    )
}
