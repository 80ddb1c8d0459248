/*
 * Catches up a group channel's message history around its cached chunk. The backward (prev) pass
 * and the forward (next) pass each run on their own single-thread executor. Each pass fetches
 * pages from the API, stores them in the local message store, merges them into
 * channel.messageChunk and persists the channel. run refreshes the chunk, submits only the
 * directions still needed, and blocks on their futures. dispose shuts both executors down, after
 * which loadPrev and loadNext throw. Equality is keyed on the channel url, and ordering uses
 * priority and then createdAt.
 */
package com.sendbird.android

import com.sendbird.android.log.Logger
import com.sendbird.android.log.Tag
import java.util.LinkedHashSet
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

class MessageSync(
    val channel: GroupChannel,
    private val maxLoopCount: Pair<Int, Int>,
    private val fetchCount: Int
) : Comparable<MessageSync> {
    /**
     * With one executor per direction, pages within a direction run serially while prev and next
     * can run in parallel.
     */
    private val prevWorker = Executors.newSingleThreadExecutor()
    private val nextWorker = Executors.newSingleThreadExecutor()

    /**
     * Compared first in [compareTo]; ties are broken by [createdAt].
     */
    private val priority = AtomicInteger(0) // Default priority is 0
    /**
     * Set at construction and used only to break priority ties in compareTo.
     */
    private val createdAt = AtomicLong(System.currentTimeMillis())
    var isLive: Boolean = true
        private set

    /**
     * The caller who runs this method will be blocked until all submitted tasks are completed.
     */
    @Synchronized
    @Throws(SendBirdException::class, InterruptedException::class, ExecutionException::class)
    fun run(apiCallCount: Int) {
        Logger.dt(Tag.MESSAGE_SYNC, "run : ${channel.url}. apiCallCount: $apiCallCount")

        // The chunk is refreshed first so that every decision below reads the current cached
        // range.
        channel.refreshMessageChunk()

        val messageChunk = channel.messageChunk
        // Without a chunk there is no cached range to extend forward, so only a backward pass
        // runs, starting from Long.MAX_VALUE, which means the newest messages.
        if (messageChunk == null) {
            Logger.dt(Tag.MESSAGE_SYNC, "no chunk. loading only prev from ${Long.MAX_VALUE}")
            loadPrev(Long.MAX_VALUE)?.get()
        } else {
            Logger.dt(Tag.MESSAGE_SYNC, "starting chunk : ${messageChunk.range}")

            // With a single allowed API call, the next pass is awaited before the prev pass is
            // submitted, so only one request is in flight at a time.
            if (apiCallCount == 1) {
                val shouldLoadNext = shouldLoadNext()
                Logger.dt(
                    Tag.MESSAGE_SYNC,
                    "loading both one by one. shouldLoadNext: $shouldLoadNext, prevSyncDone: ${messageChunk.prevSyncDone}"
                )
                if (shouldLoadNext) {
                    loadNext(messageChunk.latestTs)?.get()
                }

                if (!messageChunk.prevSyncDone) {
                    loadPrev(messageChunk.oldestTs)?.get()
                }
            } else {
                val shouldLoadNext = shouldLoadNext()
                Logger.dt(Tag.MESSAGE_SYNC, "loading both simultaneously. shouldLoadNext: $shouldLoadNext")
                val nextSyncTask = if (shouldLoadNext) loadNext(messageChunk.latestTs) else null

                Logger.dt(Tag.MESSAGE_SYNC, "prevSyncDone : ${messageChunk.prevSyncDone}")
                val prevSyncTask = if (!messageChunk.prevSyncDone) loadPrev(messageChunk.oldestTs) else null

                // get() rethrows a task failure wrapped in ExecutionException, which run declares.
                nextSyncTask?.get()
                prevSyncTask?.get()
            }
        }
    }

    fun dispose() {
        Logger.dt(Tag.MESSAGE_SYNC, "dispose : $this")
        // Repeated calls return early.
        if (!isLive) return

        isLive = false
        // shutdownNow interrupts a running task, so a sleep inside delay() ends with
        // InterruptedException, which surfaces through that task's future.
        if (prevWorker.isEnabled) {
            prevWorker.shutdownNow()
        }

        if (nextWorker.isEnabled) {
            nextWorker.shutdownNow()
        }
    }

    /**
     * Fetch messages before [from] and update [GroupChannel.messageChunk]
     */
    private fun loadPrev(from: Long): Future<*>? {
        // Throws on the caller's thread, so run fails before anything is submitted.
        if (!isLive) throw SendBirdException("MessageSync is already disposed: ${channel.url}", 800100)

        return prevWorker.submit {
            val messageChunk = channel.messageChunk
            Logger.dt(
                Tag.MESSAGE_SYNC,
                "loading prev with chunk: ${messageChunk?.range}, from: $from, prevSyncDone: ${messageChunk?.prevSyncDone}"
            )

            // The chunk is re-read inside the task because another pass may have completed the
            // prev sync after submission.
            if (messageChunk?.prevSyncDone == true) return@submit

            // -1 means no limit. With no chunk, this pass is the only one, so it uses both
            // budgets: (3, 2) gives 5. If either value is -1, only the first is used.
            val prevLoopCount = when {
                messageChunk != null -> maxLoopCount.first
                maxLoopCount.first != -1 && maxLoopCount.second != -1 -> maxLoopCount.first + maxLoopCount.second
                else -> maxLoopCount.first
            }
            Logger.dt(Tag.MESSAGE_SYNC, "prevLoopCount: $prevLoopCount")

            if (messageChunk != null) {
                // Skips fetching when the cache already holds enough messages in the chunk. For
                // example, fetchCount 100 and 3 loops skip at 300 or more cached messages.
                val cachedCount = MessageDataSource.getInstance().getCountInChunk(channel)
                if (prevLoopCount != -1 && cachedCount >= fetchCount * prevLoopCount) {
                    Logger.dt(
                        Tag.MESSAGE_SYNC,
                        "prev already loaded. maxPrevLoopCount: $prevLoopCount, fetchCount: $fetchCount, cachedCount: $cachedCount"
                    )
                    return@submit
                }
            }

            var loopCount = 0
            var nextStartTs = from
            // The request asks for fetchCount messages before the start timestamp and none after
            // it.
            val params = MessageListParams.createMessageListParamsWithoutFilter(fetchCount, 0)

            do {
                Logger.dt(Tag.MESSAGE_SYNC, "loading from: $nextStartTs")
                // A null response ends the pass quietly, while request errors propagate as
                // SendBirdException.
                val messages = loadMessages(channel, nextStartTs, params) ?: break
                Logger.dt(Tag.MESSAGE_SYNC, "messages : ${messages.size}")

                // A page counting below previousResultSize, per countExceptSameTsMessages, gives
                // hasMore false, so the new chunk carries prevSyncDone true and the loop stops.
                val hasPrev = params.countExceptSameTsMessages(messages, nextStartTs) >= params.previousResultSize
                // A false result from updateMessageChunk ends the pass. MessageChunk.from returns
                // null for an empty page.
                if (!channel.updateMessageChunk(MessageChunk.from(messages, hasMore = hasPrev))) {
                    Logger.dt(Tag.MESSAGE_SYNC, "updateMessageChunk failed. stopping worker")
                    break
                }

                val shouldLoadPrev = channel.messageChunk?.prevSyncDone != true
                ChannelDataSource.getInstance().upsert(channel)
                // The next page starts at the merged chunk's oldest edge, not the page's own edge.
                nextStartTs = channel.messageChunk?.oldestTs ?: Long.MAX_VALUE

                Logger.dt(Tag.MESSAGE_SYNC, "hasPrev: $shouldLoadPrev, chunk: ${channel.messageChunk}, nextStartTs: $nextStartTs")

                // The limit is checked before delay(), so with prevLoopCount 3 at most 3 pages
                // load and the last page is not followed by a sleep.
                if (prevLoopCount != -1 && ++loopCount >= prevLoopCount) break
                delay()
            } while (shouldLoadPrev && shouldContinueLoading(prevWorker))

            Logger.dt(Tag.MESSAGE_SYNC, "loopCount: $loopCount, enabled: ${prevWorker.isEnabled}")
        }
    }

    private fun loadNext(from: Long): Future<*>? {
        if (!isLive) throw SendBirdException("MessageSync is already disposed: ${channel.url}", 800100)

        return nextWorker.submit {
            val shouldLoadNext = shouldLoadNext()
            Logger.dt(
                Tag.MESSAGE_SYNC,
                "loading next with ${channel.messageChunk?.range}, from: $from, shouldLoadNext: $shouldLoadNext"
            )

            // Re-evaluated inside the task because the chunk may have changed since submission.
            if (!shouldLoadNext) return@submit

            val nextLoopCount = maxLoopCount.second
            var loopCount = 0
            var nextStartTs = from
            // The request asks for fetchCount messages after the start timestamp and none before
            // it.
            val params = MessageListParams.createMessageListParamsWithoutFilter(0, fetchCount)
            do {
                Logger.dt(Tag.MESSAGE_SYNC, "loading from: $nextStartTs")
                val messages = loadMessages(channel, nextStartTs, params) ?: break
                Logger.dt(Tag.MESSAGE_SYNC, "messages : ${messages.size}")

                val hasNext = params.countExceptSameTsMessages(messages, nextStartTs) >= params.nextResultSize
                // The default hasMore gives the page chunk prevSyncDone false. merge keeps the
                // flag of whichever chunk reaches further back.
                if (!channel.updateMessageChunk(MessageChunk.from(messages))) {
                    Logger.dt(Tag.MESSAGE_SYNC, "updateMessageChunk failed. stopping worker")
                    break
                }

                val shouldLoadNextAgain = hasNext && channel.messageChunk != null
                ChannelDataSource.getInstance().upsert(channel)
                // Unlike the prev pass, a missing chunk ends this pass.
                nextStartTs = channel.messageChunk?.latestTs ?: break

                Logger.dt(Tag.MESSAGE_SYNC, "hasNext: $shouldLoadNextAgain, chunk: ${channel.messageChunk}, nextStartTs: $nextStartTs")

                // -1 means no limit on forward pages.
                if (nextLoopCount != -1 && ++loopCount > nextLoopCount) break
                delay()
            } while (shouldLoadNextAgain && shouldContinueLoading(nextWorker))

            Logger.dt(Tag.MESSAGE_SYNC, "loopCount: $loopCount, isEnabled: ${nextWorker.isEnabled}")
        }
    }

    /**
     * Returns true when there is no last message, when there is no chunk, or when the chunk's
     * latest edge differs from the last message timestamp.
     */
    private fun shouldLoadNext(): Boolean {
        val lastMessageTs = channel.lastMessage?.createdAt ?: return true
        return lastMessageTs != channel.messageChunk?.latestTs
    }

    /**
     * Stops a pass once its executor is shut down or local caching is off globally or for this
     * channel.
     */
    private fun shouldContinueLoading(executorService: ExecutorService) =
        executorService.isEnabled && SendBird.isUsingLocalCaching() && channel.isLocalCachingSupported

    /**
     * Pauses between pages for the configured back-sync delay.
     */
    private fun delay() = Thread.sleep(Connection.getConnectionConfig().backSyncApiDelayMs)

    /**
     * Two instances for the same channel url are equal, and hashCode hashes that same url.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        val messageSync = other as MessageSync
        return channel.url == messageSync.channel.url
    }

    override fun hashCode(): Int {
        return HashUtils.generateHashCode(channel.url)
    }

    override fun toString(): String =
        "MessageSync(channel=${channel.url}, isLive=$isLive, priority=$priority, createdAt=$createdAt)"

    companion object {
        /**
         * Requests one page, parses the "messages" array and skips items for which createMessage
         * yields null. It returns null when the response has no JSON object, and wraps any
         * exception in SendBirdException. A null or ALL message type sends no type filter.
         */
        private fun loadMessages(channel: GroupChannel, startTs: Long, params: MessageListParams): List<BaseMessage>? {
            val prevResultSize = params.previousResultSize
            val nextResultSize = params.nextResultSize
            Logger.dt(Tag.MESSAGE_SYNC, "loadFrom $startTs, limit=($prevResultSize,$nextResultSize)")

            val messages = ArrayList<BaseMessage>()
            try {
                val node = APIClient.getInstance().messageList(
                    false,
                    channel.url,
                    0,
                    null,
                    startTs,
                    params.previousResultSize,
                    params.nextResultSize,
                    params.isInclusive,
                    params.reverse,
                    when (params.messageType) {
                        null,
                        BaseChannel.MessageTypeFilter.ALL -> null
                        else -> params.messageType.value()
                    },
                    params.customTypes,
                    params.senderUserIds?.let { LinkedHashSet(it) },
                    params.showSubchannelMessagesOnly,
                    params.messagePayloadFilter,
                    params.replyTypeFilter,
                    false
                ).asJsonObject ?: return null

                for (item in node["messages"].asJsonArray) {
                    BaseMessage.createMessage(item, channel.url, BaseChannel.ChannelType.GROUP)?.let {
                        messages.add(it)
                    }
                }
            } catch (e: Exception) {
                throw SendBirdException(e)
            }

            // Pages are stored locally only when caching is supported and the page is non-empty.
            if (channel.isLocalCachingSupported && messages.isNotEmpty()) {
                MessageDataSource.getInstance().upsertAll(messages)
            }
            return messages
        }

        /**
         * Builds a live instance with fresh executors and copies priority and createdAt, so it
         * sorts exactly like the source, including one that has been disposed.
         */
        fun from(messageSync: MessageSync): MessageSync {
            return MessageSync(messageSync.channel, messageSync.maxLoopCount, messageSync.fetchCount).also {
                it.priority.set(messageSync.priority.get())
                it.createdAt.set(messageSync.createdAt.get())
            }
        }
    }

    /**
     * A lower priority sorts first, and ties go to the earlier createdAt. For example, with both
     * at priority 0, createdAt 1000 versus 2000 gives -1.
     */
    override fun compareTo(other: MessageSync): Int {
        var comparison = this.priority.get().compareTo(other.priority.get())
        if (comparison == 0) {
            comparison = this.createdAt.get().let { thisCreatedAt ->
                val otherCreatedAt = other.createdAt.get()
                when {
                    thisCreatedAt < otherCreatedAt -> -1
                    thisCreatedAt == otherCreatedAt -> 0
                    else -> 1
                }
            }
        }
        return comparison
    }
}

/**
 * True only while the executor is neither shut down nor terminated; every check is logged.
 */
val ExecutorService.isEnabled: Boolean
    get() {
        Logger.d("isEnabled $this: shutdown=${isShutdown}, terminated=${isTerminated}")
        return !isShutdown && !isTerminated
    }
