/*
 * Keeps a queue of pending messages and resends them one at a time while the connection is up.
 * register persists and enqueues a message, and onConnected and each finished attempt submit
 * ResendHeadAndRepeatTask to a single-thread executor. That task fetches the head message's
 * channel, resends through it, and on completion drops, rotates or keeps the head before
 * scheduling the next run. onDisconnected cancels submitted runs but keeps the queue; cancelAll
 * also empties it and passes its messages to the data source.
 */
package com.sendbird.android

import com.sendbird.android.log.Logger
import com.sendbird.android.log.Tag

import java.util.concurrent.BlockingQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.atomic.AtomicReference

internal object MessageAutoResender {
    private val messageDataSource: MessageDataSource = MessageDataSource.getInstance()
    /**
     * Messages wait here in arrival order. The head stays in place during a resend and is removed
     * or rotated only when the attempt reports back.
     */
    internal val registeredQueue: BlockingQueue<BaseMessage> = LinkedBlockingQueue()
    /**
     * Futures of submitted runs, kept so a disconnect or cancelAll can interrupt them.
     */
    private val tasks: MutableList<Future<*>> = ArrayList()
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    /**
     * Decides whether register starts a resend immediately.
     */
    private val online = AtomicReference(false)

    /**
     * When set, this replaces the default completion handler in ResendHeadAndRepeatTask.
     */
    internal var hook: AutoResendHandler? = null
        private set

    /**
     * Appends the stored pending messages after whatever is already queued.
     */
    fun loadAutoResendRegisteredMessages() {
        val messages = messageDataSource.loadAllPendingMessages()
        registeredQueue.addAll(messages)
    }

    /**
     * Non-pending messages are rejected with false. A message whose requestId is already queued
     * returns true without being stored or queued again. A new message is flagged, stored and
     * queued, and a resend starts only while online.
     */
    fun register(message: BaseMessage): Boolean {
        if (message.sendingStatus != BaseMessage.SendingStatus.PENDING) return false

        registeredQueue.find {
            it.requestId == message.requestId
        }?.let {
            return true // already registered
        }

        message.isAutoResendRegistered = true
        message.sendingStatus = BaseMessage.SendingStatus.PENDING // already pending
        messageDataSource.upsert(message)

        Logger.dt(Tag.AUTO_RESENDER, "register new message")
        registeredQueue.add(message)
        if (online.get()) {
            resendHeadAndRepeat()
        }

        return true
    }

    /**
     * Each call submits exactly one run; later runs come only from the completion handler,
     * register or onConnected.
     */
    internal fun resendHeadAndRepeat() {
        Logger.dt(Tag.AUTO_RESENDER, "resendHeadAndRepeat called [queue : ${registeredQueue.size}]")
        val task = executor.submit(ResendHeadAndRepeatTask)
        tasks.add(task)
    }

    /**
     * A missing channel drops the message, and a null resent message rotates it to the tail.
     * Otherwise the attempt counts as done only if the returned message is no longer
     * auto-resendable, and the message is dropped only for error code 900020 or 900500. For
     * example, a non-resendable result with another code rotates, while a still auto-resendable
     * one leaves the head in place and schedules no new run.
     */
    private fun getChannelAndResend(message: BaseMessage, handler: AutoResendHandler) {
        getChannel(message) { channel, e ->
            if (channel == null) {
                handler.onFinished(
                    resendDone = true,
                    removeMessage = true
                )
                return@getChannel
            }
            resendBaseMessage(channel, message) { sentMessage, e ->
                Logger.dt(Tag.AUTO_RESENDER, "resend result status:${sentMessage?.sendingStatus}, e:$e")
                if (sentMessage == null) {
                    handler.onFinished(
                        resendDone = true,
                        removeMessage = false
                    )
                } else {
                    handler.onFinished(
                        !sentMessage.isAutoResendable,
                        setOf(900020, 900500).contains(sentMessage.mErrorCode)
                    )
                }
            }
        }
    }

    private fun getChannel(message: BaseMessage, function: (BaseChannel?, Exception?) -> Unit) {
        val channelType = message.channelType
        // A message without a channel type yields a null channel, which getChannelAndResend treats
        // as a drop.
        if (channelType == null) {
            function.invoke(null, IllegalStateException("Unknown channel type"))
            return
        }

        when (channelType) {
            BaseChannel.ChannelType.OPEN -> OpenChannel.getChannelInternal(
                message.channelUrl,
                GetOpenChannelCallback(function)
            )
            BaseChannel.ChannelType.GROUP -> GroupChannel.getChannelInternal(
                message.channelUrl,
                GetGroupChannelCallback(function)
            )
        }
    }

    private fun resendBaseMessage(
        channel: BaseChannel,
        message: BaseMessage,
        function: (BaseMessage?, Exception?) -> Unit
    ) {
        // Only user and file messages are dispatched; each callback adapter forwards the typed
        // result to function.
        when (message) {
            is UserMessage -> channel.autoResendMessage(message, ResendUserMessageCallback(function))
            is FileMessage -> channel.autoResendMessage(message, ResendFileMessageCallback(function))
        }
    }

    @Synchronized
    fun onConnected() {
        Logger.dt(Tag.AUTO_RESENDER, "onConnected")
        online.set(true)
        resendHeadAndRepeat()
    }

    /**
     * Interrupts submitted runs but keeps the queue, so the next onConnected resumes from the same
     * head.
     */
    @Synchronized
    fun onDisconnected() {
        Logger.dt(Tag.AUTO_RESENDER, "onDisconnected")
        online.set(false)
        for (task in tasks) {
            task.cancel(true)
        }
        tasks.clear()
    }

    /**
     * Unlike onDisconnected, this also passes every queued message to cancelAutoResendMessages
     * before emptying the queue.
     */
    @Synchronized
    fun cancelAll() {
        Logger.dt(Tag.AUTO_RESENDER, "clearAll")
        for (task in tasks) {
            task.cancel(true)
        }
        tasks.clear()
        messageDataSource.cancelAutoResendMessages(registeredQueue.toList())
        registeredQueue.clear()
    }

    interface AutoResendHandler {
        fun onFinished(resendDone: Boolean, removeMessage: Boolean)
    }

    internal object ResendHeadAndRepeatTask: Runnable {
        override fun run() {
            // peek leaves the message at the head; the handler later removes or rotates it.
            val message = registeredQueue.peek()
            if (message == null) {
                Logger.dt(Tag.AUTO_RESENDER, "ResendHeadAndRepeatTask - no message")
                return
            }
            Logger.dt(Tag.AUTO_RESENDER, "ResendHeadAndRepeatTask - got message [S:${message.sendingStatus}]")
            when (message.sendingStatus) {
                BaseMessage.SendingStatus.FAILED,
                BaseMessage.SendingStatus.PENDING -> {
                    val handler = hook ?: object : AutoResendHandler {
                        override fun onFinished(resendDone: Boolean, removeMessage: Boolean) {
                            Logger.dt(Tag.AUTO_RESENDER, "onFinished callback ready:$online")
                            if (resendDone) {
                                if (removeMessage) {
                                    Logger.dt(Tag.AUTO_RESENDER, "onFinished remove")
                                    registeredQueue.remove(message)
                                } else {
                                    Logger.dt(Tag.AUTO_RESENDER, "onFinished rotate")
                                    // move to tail (least preferred position)
                                    if (registeredQueue.remove(message)) registeredQueue.offer(message)
                                }
                                resendHeadAndRepeat()
                            }
                        }
                    }
                    getChannelAndResend(message, handler)
                }
                else -> {
                    // A message in any other status is dropped without a resend, and the next head
                    // is tried.
                    Logger.dt(Tag.AUTO_RESENDER, "ResendHeadAndRepeatTask - remove message [S:${message.sendingStatus}]")
                    registeredQueue.remove(message)
                    resendHeadAndRepeat()
                }
            }
        }
    }

    /**
     * These adapters turn the typed SDK handlers into the lambdas used above, passing the
     * SendBirdException on as the Exception argument.
     */
    internal class GetOpenChannelCallback(private val function: (BaseChannel?, Exception?) -> Unit): OpenChannel.OpenChannelGetHandler {
        override fun onResult(openChannel: OpenChannel?, e: SendBirdException?) {
            function.invoke(openChannel, e)
        }
    }

    internal class GetGroupChannelCallback(private val function: (BaseChannel?, Exception?) -> Unit): GroupChannel.GroupChannelGetHandler {
        override fun onResult(groupChannel: GroupChannel?, e: SendBirdException?) {
            function.invoke(groupChannel, e)
        }
    }

    internal class ResendUserMessageCallback(private val function: (BaseMessage?, Exception?) -> Unit): BaseChannel.SendUserMessageHandler {
        override fun onSent(userMessage: UserMessage?, sbe: SendBirdException?) {
            function.invoke(userMessage, sbe)
        }
    }

    internal class ResendFileMessageCallback(private val function: (BaseMessage?, Exception?) -> Unit): BaseChannel.SendFileMessageHandler {
        override fun onSent(fileMessage: FileMessage?, sbe: SendBirdException?) {
            function.invoke(fileMessage, sbe)
        }
    }
}
