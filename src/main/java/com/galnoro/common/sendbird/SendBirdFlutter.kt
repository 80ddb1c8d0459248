/*
 * Bridges a Flutter app to the SendBird Android SDK. Dart calls named methods over one method
 * channel, and SDK events go back as strings over two event channels. onMethodCall dispatches each
 * method name, usually by resolving a group channel through getGroupChannel. That method serves
 * the channel from groupChannelCache, or fetches it from the SDK, wraps it, subscribes to its
 * events and caches it. initHandler registers SDK connection and channel handlers under a
 * caller-chosen identifier. Those handlers refresh the per-channel user-message cache and forward
 * JSON payloads through sendChannelEvent to whichever sink Dart is listening on. The companion
 * object holds one instance, and onCleared drops it so the next getInstance builds a new one.
 */
package com.galnoro.common.sendbird


import co.galnoro.common.sendbird.FwGroupChannelImpl
import co.galnoro.common.sendbird.toCommonModel
import co.galnoro.core.flutterchannel.RootStoreFlutterChannelActual
import co.galnoro.core.observable.FwSubscription
import co.galnoro.core.sendbird.ChatMessage
import co.galnoro.core.sendbird.ChatUser
import co.galnoro.core.sendbird.ChatUserMessage
import co.galnoro.core.sendbird.FwGroupChannel
import co.galnoro.core.sendbird.SendBirdChannelEventFlutter

import com.sendbird.android.BaseChannel
import com.sendbird.android.BaseMessage
import com.sendbird.android.GroupChannel
import com.sendbird.android.SendBird
import com.sendbird.android.User
import com.sendbird.android.UserMessageParams

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

import kotlinx.serialization.json.Json

import org.json.JSONObject

/**
 * The constructor is private, so instances come only from getInstance. The messenger is used only
 * here, to create the three channels, while rootStoreFlutterChannelActual is kept so disconnect
 * can reset the stores.
 */
class SendBirdFlutter private constructor(
    messenger: BinaryMessenger,
    private val rootStoreFlutterChannelActual: RootStoreFlutterChannelActual
) : MethodChannel.MethodCallHandler {
    /**
     * Dart invokes methods on this channel by name, and onMethodCall dispatches them; names sent
     * from Dart must match the when branches exactly.
     */
    private val methodChannel = MethodChannel(messenger, "co.galnoro.app/sendbird/method")
    /**
     * Emits plain strings from the connection handler in initHandler, one for each reconnect
     * start, success and failure.
     */
    private val connectionEventChannel = EventChannel(messenger, "co.galnoro.app/sendbird/event/connection")
    /**
     * Emits the JSON of SendBirdChannelEventFlutter objects, each built by sendChannelEvent.
     */
    private val channelEventChannel = EventChannel(messenger, "co.galnoro.app/sendbird/event/channel")

    /**
     * Holds the sink while Dart listens on the connection stream and is null otherwise; events
     * emitted while it is null are dropped by the safe call.
     */
    var connectionSink: EventChannel.EventSink? = null
    /**
     * Follows the same rule for the channel stream: it is set on listen, cleared on cancel, and
     * events are silently dropped while it is null.
     */
    var channelSink: EventChannel.EventSink? = null
    /**
     * Invoked from onChannelChanged when the channel in currentChannel reports badge_status
     * WORKING; while null, that check has no effect.
     */
    private var onStatusChangeCallBack: (() -> Unit)? = null
    /**
     * Compared with the changed channel's url in onChannelChanged; other classes can read it, but
     * only this class can assign it.
     */
    var currentChannel: String? = null
        private set

    /**
     * Holds only one event subscription at a time: each SDK fetch in getGroupChannel cancels the
     * previous subscription before subscribing the new channel.
     */
    private var currentGroupChannelSubscription: FwSubscription? = null
    /**
     * Maps a channel url to its wrapped channel. Once an entry is added it is reused by every
     * later call for that url. The message handlers also write received user messages into it,
     * which is where quote lookups read them.
     */
    val groupChannelCache = mutableMapOf<String, FwGroupChannel>()

    /**
     * Registration happens during construction, so Dart can call methods and listen on both
     * streams as soon as getInstance returns.
     */
    init {
        methodChannel.setMethodCallHandler(this)
        connectionEventChannel.setStreamHandler(object : EventChannel.StreamHandler {
            override fun onListen(arguments: Any?, events: EventChannel.EventSink) { connectionSink = events }
            override fun onCancel(arguments: Any?) { connectionSink = null }
        })
        channelEventChannel.setStreamHandler(object : EventChannel.StreamHandler {
            override fun onListen(arguments: Any?, events: EventChannel.EventSink) { channelSink = events }
            override fun onCancel(arguments: Any?) { channelSink = null }
        })
    }

    /**
     * Forgets the singleton first, then cancels the current channel subscription. Handlers
     * registered with the SDK stay in place until disconnect or clearHandler removes them.
     */
    fun onCleared() {
        clearInstance()
        currentGroupChannelSubscription?.unsubscribe()
    }

    /**
     * Most branches reply later, from inside an SDK or getGroupChannel callback, not before this
     * method returns. Required arguments are read with !!, so a missing one throws here instead of
     * producing an error reply. Method names that match no branch get notImplemented.
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        println("SENDBIRDDEBUG onMethodCall ${call.method}")
        when (call.method) {
            "initHandler" -> {
                initHandler(call.get<String>("identifier"))
                result.success(null)
            }
            "disconnect" -> {
                // All three handler kinds are removed before disconnecting, so nothing more
                // reaches the sinks. After a new connect, initHandler has to be called again to
                // receive events.
                SendBird.removeAllConnectionHandlers()
                SendBird.removeAllChannelHandlers()
                SendBird.removeAllUserEventHandlers()
                // The stores are reset, and Dart is answered, only inside the completion callback,
                // after the SDK reports the disconnect finished.
                SendBird.disconnect {
                    rootStoreFlutterChannelActual.resetStores()
                    result.success(null)
                }
            }
            "guaranteeConnect" -> {
                // The loop makes at most four passes, with the counter going 3, 2, 1, 0, and ends
                // early as soon as the state leaves CONNECTING.
                var connectAttemptCounter = 3
                while (connectAttemptCounter >= 0 && SendBird.getConnectionState() == SendBird.ConnectionState.CONNECTING) {
                    connectAttemptCounter -= 1
                    Thread.sleep(1000)
                }
                // A connect starts only from CLOSED, with a null completion handler. Success is
                // therefore returned without waiting for the connection to open, and also when the
                // state is OPEN or CLOSING.
                if (SendBird.getConnectionState() == SendBird.ConnectionState.CLOSED) {
                    SendBird.connect(call.get<String>("userId")!!, call.get<String>("chatToken")!!, null)
                }
                result.success(null)
            }
            "isMessagesLoading" -> getGroupChannel(call.get<String>("channelUrl")!!, result) { channel ->
                result.success(channel.isMessagesLoading.toString())
            }
            "getName" -> getGroupChannel(call.get<String>("channelUrl")!!, result) { channel ->
                result.success(channel.name)
            }
            "lastMessage" -> getGroupChannel(call.get<String>("channelUrl")!!, result) { channel ->
                result.success(channel.lastMessage()?.let { lastMessage ->
                    Json(
                        builderAction = {
                            encodeDefaults = true
                            allowStructuredMapKeys = true
                            ignoreUnknownKeys = true
                            isLenient = true
                        }
                    ).encodeToString(ChatMessage.serializer(), lastMessage)
                })
            }
            "getData" -> getGroupChannel(call.get<String>("channelUrl")!!, result) { channel ->
                result.success(channel.data)
            }
            "getUnreadMessageCount" -> getGroupChannel(call.get<String>("channelUrl")!!, result) { channel ->
                result.success(channel.unreadMessageCount)
            }
            "markAsRead" -> getGroupChannel(call.get<String>("channelUrl")!!, result) { channel ->
                channel.markAsRead()
                // The reply goes out right after markAsRead is called; the code does not wait for
                // any outcome of it.
                result.success(null)
            }
            "getMembers" -> getGroupChannel(call.get<String>("channelUrl")!!, result) { channel ->
                result.success(toCommonList(channel.members))
            }
            "getCustomType" -> getGroupChannel(call.get<String>("channelUrl")!!, result) { channel ->
                result.success(channel.customType!!)
            }
            "getTotalUnreadCount" -> SendBird.getTotalUnreadMessageCount { unreadCount, e ->
                if (e != null) {
                    error(result, e)
                }
                else {
                    result.success(unreadCount)
                }
            }
            "refresh" -> getGroupChannel(call.get<String>("channelUrl")!!, result) { channel ->
                channel.refresh { e ->
                    if (e != null) {
                        error(result, e)
                    }
                    else {
                        result.success(null)
                    }
                }
            }
            "refreshMessages" -> getGroupChannel(call.get<String>("channelUrl")!!, result) { channel ->
                channel.refreshMessages { _ ->
                    result.success(toCommonMap(channel))
                }
            }
            "loadMoreMessages" -> getGroupChannel(call.get<String>("channelUrl")!!, result) { channel ->
                val prevLimit = call.get<Int>("prevLimit")!!
                // Both limits are required Ints from Dart; a missing one throws at the !!.
                val nextLimit = call.get<Int>("nextLimit")!!
                // loadMoreMessages returns its list directly rather than through a callback, so
                // the reply is sent within this same getGroupChannel callback.
                val messages = channel.loadMoreMessages(prevLimit, nextLimit)
                result.success(toCommonList(messages))
            }
            "connect" -> SendBird.connect(call.get("userId"), call.get("chatToken")) { user, e ->
                if (user != null) {
                    // On success the connected user goes through toCommonModel and is serialized
                    // as ChatUser JSON. Because encodeDefaults is set, fields left at their
                    // default values still appear in the output.
                    val jsonString = Json {
                        encodeDefaults = true
                        allowStructuredMapKeys = true
                        ignoreUnknownKeys = true
                        isLenient = true
                    }.encodeToString(ChatUser.serializer(), toCommonModel(user))
                    result.success(jsonString)
                } else {
                    // When user is null the error is assumed to be present; a callback with both
                    // values null would throw at the !!.
                    error(result, e!!)
                }
            }
            "connectUser" -> SendBird.connect(call.get("userId"), call.get("chatToken")) { user, e ->
                if (user != null) {
                    // Performs the same connect as the connect branch, but Dart receives only
                    // completion and no user data.
                    result.success(null)
                } else {
                    error(result, e!!)
                }
            }
            "updateCurrentUserInfo" -> SendBird.updateCurrentUserInfo(call.get("nickname"), call.get("profileUrl")) { e ->
                if (e != null) {
                    error(result, e)
                }
                else {
                    result.success(null)
                }
            }
            "getConnectionState" -> result.success(
                when (SendBird.getConnectionState()) {
                    // The state is sent as a prefixed string; any state other than the three
                    // listed maps to the CLOSED string.
                    SendBird.ConnectionState.CONNECTING -> "SendBirdConnectionState.CONNECTING"
                    SendBird.ConnectionState.OPEN -> "SendBirdConnectionState.OPEN"
                    SendBird.ConnectionState.CLOSING -> "SendBirdConnectionState.CLOSING"
                    else -> "SendBirdConnectionState.CLOSED"
                }
            )
            "sendUserMessage" -> getGroupChannel(call.get<String>("channelUrl")!!, result) { channel ->
                val message = call.get<String>("message")!!
                // metaArrays is optional, and only its notification key is read, as the list of
                // user ids to mention.
                val metaArrays = call.get<Map<String, List<String>>>("metaArrays")
                // The id is read as a Number because the codec can deliver a small Dart int as an
                // Int and a large one as a Long; toLong handles both. A quote is attached only
                // when this channel's cache entry is a FwGroupChannelImpl holding that message id.
                // Otherwise, such as with no id or a message that was never received, the text is
                // sent without a quote.
                val quoteMessageCache = call.get<Number>("quoteMessageId")?.toLong()?.let { quoteMessageId ->
                    (groupChannelCache[channel.channelUrl] as? FwGroupChannelImpl)?.getChatUserMessageCache(quoteMessageId)
                }
                var params: UserMessageParams? = null
                if (quoteMessageCache != null) {
                    // The cached common model is turned back into an SDK user message, because
                    // setQuoteMessage takes the SDK type.
                    val quoteMessage = toSendbirdUserMessage(quoteMessageCache)
                    params = UserMessageParams().apply {
                        this.message = message
                        this.setReplyToChannel(true)
                        this.setQuoteMessage(quoteMessage)
                    }
                } else {
                    params = UserMessageParams().apply {
                        this.message = message
                        this.setReplyToChannel(true)
                    }
                }
                // A null or empty map adds no mentions. A non-empty map without a notification key
                // sets an empty mention list.
                if (metaArrays?.isNotEmpty() == true) {
                    params.setMentionedUserIds(metaArrays.get("notification") ?: listOf())
                }
                // The callback's message parameter shadows the outer text. On success, Dart
                // receives the sent message converted by toCommonModel with this channel.
                channel.sendUserMessage(params) { message, e ->
                    if (e != null) error(result, e)
                    else result.success(toCommonJson(message!!))
                }
            }
            "replyUserMessage" -> getGroupChannel(call.get<String>("channelUrl")!!, result) { channel ->
                val message = call.get<String>("message")!!
                // Unlike sendUserMessage, this branch takes replyToChannel from Dart as a required
                // argument and sets no quote or mentions.
                val params = UserMessageParams()
                params.message = message
                params.setReplyToChannel(call.get("replyToChannel")!!)
                channel.sendUserMessage(params) { message, e ->
                    if (e != null) error(result, e)
                    else result.success(toCommonJson(message!!))
                }
            }
            "getChatUserMessageCache" -> {
                // Every failure here ends in a null reply, never an error: a missing argument, no
                // cached channel, a cached channel that is not FwGroupChannelImpl, or a message id
                // that is not cached.
                try {
                    // Uses an unchecked cast, so a missing entry or a different FwGroupChannel
                    // type throws, and the catch turns that into the null reply.
                    val messageCache = (groupChannelCache[call.get<String>("channelUrl")!!] as FwGroupChannelImpl)
                        .getChatUserMessageCache(call.get<Number>("messageId")!!.toLong())!!
                    val jsonString = Json (
                        builderAction = {
                            encodeDefaults = true
                            allowStructuredMapKeys = true
                            ignoreUnknownKeys = true
                            isLenient = true
                        }
                    ).encodeToString(ChatMessage.serializer(), messageCache)
                    result.success(jsonString)
                } catch (e: Throwable) {
                    result.success(null)
                }
            }
            "clearHandler" -> {
                // Removes the connection and channel handlers that initHandler added under the
                // same identifier; user event handlers are removed only by disconnect.
                SendBird.removeConnectionHandler(call.get<String>("identifier"))
                SendBird.removeChannelHandler(call.get<String>("identifier"))
                result.success(null)
            }
            else -> result.notImplemented()
        }
    }

    /**
     * Passes the wrapped channel to function, synchronously on a cache hit and otherwise from the
     * SDK fetch callback. Example: the first call for url A fetches A, subscribes to it and caches
     * it. A later first call for url B fetches B, cancels A's subscription and subscribes to B. A
     * stays cached, so later calls for A reuse it and create no new subscription.
     */
    private fun getGroupChannel(channelUrl: String, result: MethodChannel.Result, function: (FwGroupChannel) -> Unit) {
        val groupChannel = groupChannelCache[channelUrl]
        if (groupChannel != null) {
            function(groupChannel)
        } else {
            GroupChannel.getChannel(channelUrl) { sendbirdChannel, e ->
                // A failed fetch answers Dart with the SDK's error instead of a channel.
                if (e != null) return@getChannel error(result, e)
                val channel = toCommonModel(sendbirdChannel!!)
                // The old subscription is cancelled before the new one is stored, which keeps at
                // most one live subscription.
                currentGroupChannelSubscription?.unsubscribe()
                // The subscriber is built from this bridge and the raw SDK channel, not from the
                // wrapper.
                currentGroupChannelSubscription = channel.event.subscribe(groupChannelEventSubscriber(this, sendbirdChannel))
                // The channel is cached only after it is subscribed, so the next call for this url
                // takes the synchronous path.
                groupChannelCache[channelUrl] = channel
                function(channel)
            }
        }
    }

    /**
     * Wraps the url, the event name and an optional data string in SendBirdChannelEventFlutter and
     * emits its JSON. Events with no payload leave data as null, and nothing is sent while no one
     * listens on the channel stream.
     */
    fun sendChannelEvent(channelUrl: String, name: String, data: String? = null) {
        channelSink?.success(
            Json(
                builderAction = {
                    encodeDefaults = true
                    allowStructuredMapKeys = true
                    ignoreUnknownKeys = true
                    isLenient = true
                }
            ).encodeToString(SendBirdChannelEventFlutter.serializer(), SendBirdChannelEventFlutter(
            channelUrl = channelUrl,
            name = name,
            payload = data
        )
        ))
    }

    /**
     * The identifier is what clearHandler later passes to remove both handlers. A null identifier
     * is passed through to the SDK unchanged.
     */
    fun initHandler(identifier: String?) {
        // Only reconnect events are overridden here, and each one maps to a fixed string on the
        // connection stream.
        SendBird.addConnectionHandler(identifier, object : SendBird.ConnectionHandler {
            override fun onReconnectStarted() {
                connectionSink?.success("SendBirdConnectionEvent.ON_RECONNECT_STARTED")
            }
            override fun onReconnectSucceeded() {
                connectionSink?.success("SendBirdConnectionEvent.ON_RECONNECT_SUCCEEDED")
            }
            override fun onReconnectFailed() {
                connectionSink?.success("SendBirdConnectionEvent.ON_RECONNECT_FAILED")
            }
        })
        SendBird.addChannelHandler(identifier, object : SendBird.ChannelHandler() {
            override fun onMessageReceived(channel: BaseChannel, message: BaseMessage) {
                // Only group channels are forwarded; events for any other channel kind return
                // early and send nothing.
                val groupChannel = if (channel is GroupChannel) channel else return
                // The message is cached only when it converts to a ChatUserMessage and its channel
                // is already in groupChannelCache. That is what later lets sendUserMessage quote
                // it and getChatUserMessageCache return it.
                val chatMessage = toCommonModel(message, groupChannel)
                if (chatMessage is ChatUserMessage) {
                    groupChannelCache[groupChannel.url]?.setChatUserMessageCache(chatMessage)
                }
                // The payload is the full ChatMessage JSON, produced with the same Json settings
                // used elsewhere in this class.
                val stringJson = Json(
                    builderAction = {
                        encodeDefaults = true
                        allowStructuredMapKeys = true
                        ignoreUnknownKeys = true
                        isLenient = true
                    }
                ).encodeToString(ChatMessage.serializer(), toCommonModel(message, groupChannel))
                // Emitted after the cache step, so by the time Dart sees the event, the message is
                // already available for quote lookups.
                sendChannelEvent(groupChannel.url, "onMessageReceived", stringJson)
            }
            // Mentions go through the same cache-and-forward pipeline as received messages, under
            // their own event name.
            override fun onMentionReceived(channel: BaseChannel, message: BaseMessage) {
                val groupChannel = if (channel is GroupChannel) channel else return
                val chatMessage = toCommonModel(message, groupChannel)
                if (chatMessage is ChatUserMessage) {
                    groupChannelCache[groupChannel.url]?.setChatUserMessageCache(chatMessage)
                }
                val stringJson = Json(
                    builderAction = {
                        encodeDefaults = true
                        allowStructuredMapKeys = true
                        ignoreUnknownKeys = true
                        isLenient = true
                    }
                ).encodeToString(ChatMessage.serializer(), toCommonModel(message, groupChannel))
                sendChannelEvent(groupChannel.url, "onMentionReceived", stringJson)
            }
            // Edited user messages pass through the same cache step as new ones before being
            // forwarded.
            override fun onMessageUpdated(channel: BaseChannel, message: BaseMessage) {
                val groupChannel = if (channel is GroupChannel) channel else return
                val chatMessage = toCommonModel(message, groupChannel)
                if (chatMessage is ChatUserMessage) {
                    groupChannelCache[groupChannel.url]?.setChatUserMessageCache(chatMessage)
                }
                val stringJson = Json(
                    builderAction = {
                        encodeDefaults = true
                        allowStructuredMapKeys = true
                        ignoreUnknownKeys = true
                        isLenient = true
                    }
                ).encodeToString(ChatMessage.serializer(), toCommonModel(message, groupChannel))
                sendChannelEvent(groupChannel.url, "onMessageUpdated", stringJson)
            }
            // Join and leave callbacks already receive a GroupChannel, so no type check is needed.
            // The payload is the user as ChatUser JSON.
            override fun onUserJoined(channel: GroupChannel, user: User) {
                val stringJson = Json(
                    builderAction = {
                        encodeDefaults = true
                        allowStructuredMapKeys = true
                        ignoreUnknownKeys = true
                        isLenient = true
                    }
                ).encodeToString(ChatUser.serializer(), toCommonModel(user))
                sendChannelEvent(channel.url, "onUserJoined", stringJson)
            }
            override fun onUserLeft(channel: GroupChannel, user: User) {
                val stringJson = Json(
                    builderAction = {
                        encodeDefaults = true
                        allowStructuredMapKeys = true
                        ignoreUnknownKeys = true
                        isLenient = true
                    }
                ).encodeToString(ChatUser.serializer(), toCommonModel(user))
                sendChannelEvent(channel.url, "onUserLeft", stringJson)
            }
            // Ban, mute, unban and unmute events are limited to group channels and carry the
            // affected user as ChatUser JSON.
            override fun onUserBanned(channel: BaseChannel, user: User) {
                val groupChannel = if (channel is GroupChannel) channel else return
                val stringJson = Json(
                    builderAction = {
                        encodeDefaults = true
                        allowStructuredMapKeys = true
                        ignoreUnknownKeys = true
                        isLenient = true
                    }
                ).encodeToString(ChatUser.serializer(), toCommonModel(user))
                sendChannelEvent(groupChannel.url, "onUserBanned", stringJson)

            }
            // Invitation events are overridden with empty bodies, so nothing reaches Dart for
            // them.
            override fun onUserDeclinedInvitation(channel: GroupChannel, inviter: User, invitee: User) {}
            override fun onUserMuted(channel: BaseChannel, user: User) {
                val groupChannel = if (channel is GroupChannel) channel else return
                val stringJson = Json(
                    builderAction = {
                        encodeDefaults = true
                        allowStructuredMapKeys = true
                        ignoreUnknownKeys = true
                        isLenient = true
                    }
                ).encodeToString(ChatUser.serializer(), toCommonModel(user))
                sendChannelEvent(groupChannel.url, "onUserMuted", stringJson)
            }
            override fun onUserReceivedInvitation(channel: GroupChannel, inviter: User, invitees: List<User>) {}
            override fun onUserUnbanned(channel: BaseChannel, user: User) {
                val groupChannel = if (channel is GroupChannel) channel else return
                val stringJson = Json(
                    builderAction = {
                        encodeDefaults = true
                        allowStructuredMapKeys = true
                        ignoreUnknownKeys = true
                        isLenient = true
                    }
                ).encodeToString(ChatUser.serializer(), toCommonModel(user))
                sendChannelEvent(groupChannel.url, "onUserUnbanned", stringJson)
            }
            override fun onUserUnmuted(channel: BaseChannel, user: User) {
                val groupChannel = if (channel is GroupChannel) channel else return
                val stringJson = Json(
                    builderAction = {
                        encodeDefaults = true
                        allowStructuredMapKeys = true
                        ignoreUnknownKeys = true
                        isLenient = true
                    }
                ).encodeToString(ChatUser.serializer(), toCommonModel(user))
                sendChannelEvent(groupChannel.url, "onUserUnmuted", stringJson)
            }
            // The event is sent first, with the channel's data string as its payload. Then the
            // same data is parsed; data that is not a JSON object, or has no badge_status key,
            // counts as no status.
            override fun onChannelChanged(channel: BaseChannel) {
                val groupChannel = if (channel is GroupChannel) channel else return
                sendChannelEvent(groupChannel.url, "onChannelChanged", toCommonModel(groupChannel).data)
                // Notify when the open channel's badge status switches to WORKING
                val data = runCatching { JSONObject(channel.getData()) }.getOrElse { JSONObject() }
                // The callback runs only when this is the channel held in currentChannel and the
                // status equals WORKING exactly.
                if(currentChannel == channel.getUrl() && data.optString("badge_status") == "WORKING"){
                    onStatusChangeCallBack?.invoke()
                }
            }
            override fun onChannelHidden(channel: GroupChannel) {
                sendChannelEvent(channel.url, "onChannelHidden")
            }
            // channelType is not checked, so deletions of every channel type are forwarded using
            // the url the SDK supplies.
            override fun onChannelDeleted(channelUrl: String, channelType: BaseChannel.ChannelType) {
                sendChannelEvent(channelUrl, "onChannelDeleted")
            }
            // Typing and read-receipt events carry no payload, so Dart must query the channel
            // again for details.
            override fun onTypingStatusUpdated(channel: GroupChannel) {
                sendChannelEvent(channel.url, "onTypingStatusUpdated")
            }
            override fun onReadReceiptUpdated(channel: GroupChannel) {
                sendChannelEvent(channel.url, "onReadReceiptUpdated")
            }
            // Freeze, unfreeze and metadata or meta-counter events forward only their name for
            // group channels; the changed keys and values are not sent.
            override fun onChannelFrozen(channel: BaseChannel) {
                val groupChannel = if (channel is GroupChannel) channel else return
                sendChannelEvent(groupChannel.url, "onChannelFrozen")
            }
            override fun onChannelUnfrozen(channel: BaseChannel) {
                val groupChannel = if (channel is GroupChannel) channel else return
                sendChannelEvent(groupChannel.url, "onChannelUnfrozen")
            }
            override fun onMetaDataCreated(channel: BaseChannel, metaData: MutableMap<String, String>) {
                val groupChannel = if (channel is GroupChannel) channel else return
                sendChannelEvent(groupChannel.url, "onMetaDataCreated")
            }
            override fun onMetaDataUpdated(channel: BaseChannel, metaData: MutableMap<String, String>) {
                val groupChannel = if (channel is GroupChannel) channel else return
                sendChannelEvent(groupChannel.url, "onMetaDataUpdated")
            }
            override fun onMetaDataDeleted(channel: BaseChannel, metaDataKeys: MutableList<String>) {
                val groupChannel = if (channel is GroupChannel) channel else return
                sendChannelEvent(groupChannel.url, "onMetaDataDeleted")
            }
            override fun onMetaCountersCreated(channel: BaseChannel, metaCounters: MutableMap<String, Int>) {
                val groupChannel = if (channel is GroupChannel) channel else return
                sendChannelEvent(groupChannel.url, "onMetaCountersCreated")
            }
            override fun onMetaCountersUpdated(channel: BaseChannel, metaCounters: MutableMap<String, Int>) {
                val groupChannel = if (channel is GroupChannel) channel else return
                sendChannelEvent(groupChannel.url, "onMetaCountersUpdated")
            }
            override fun onMetaCountersDeleted(channel: BaseChannel, metaCounterKeys: MutableList<String>) {
                val groupChannel = if (channel is GroupChannel) channel else return
                sendChannelEvent(groupChannel.url, "onMetaCountersDeleted")
            }
            // The deleted message id travels as a decimal string in the data field.
            override fun onMessageDeleted(channel: BaseChannel, msgId: Long) {
                val groupChannel = if (channel is GroupChannel) channel else return
                sendChannelEvent(groupChannel.url, "onMessageDeleted", msgId.toString())
            }
        })
    }

    companion object {
        /**
         * Holds the single bridge shared by every getInstance caller until clearInstance resets
         * it.
         */
        private var _instance: SendBirdFlutter? = null

        fun getInstance(
            binaryMessenger: BinaryMessenger,
            rootStoreFlutterChannelActual: RootStoreFlutterChannelActual
        ): SendBirdFlutter {
            // The arguments are used only when the first instance is built; later calls ignore
            // them and return the existing bridge.
            if (_instance == null) {
                _instance = SendBirdFlutter(binaryMessenger, rootStoreFlutterChannelActual)
            }
            return _instance!!
        }

        /**
         * Called from onCleared. The next getInstance after this builds a new bridge with new
         * channels and a new handler registration.
         */
        fun clearInstance() {
            _instance = null
        }
    }
}
