/*
 * Schedules message sync jobs for each channel. Callers queue MessageSync items in a priority
 * queue, and a single consumer thread takes them highest first. It reserves API-call permits from
 * a semaphore sized by start, then hands each job to a cached worker pool. Each worker records
 * itself in syncWorkerMap by channel URL and notifies lifecycle callbacks on the UI thread before
 * and after running. In finally it disposes the sync, drops its map entry and returns its permits.
 * stop and dispose end work by shutting down executors or by removing queued entries for a
 * channel.
 */
package com.sendbird.android

import com.sendbird.android.log.Logger
import com.sendbird.android.log.Tag
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.Semaphore
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

/**
 * manages queue of [MessageSync] and consumes the queue
 */
object MessageSyncManager {
    private var disabled = false
    private val active = AtomicBoolean()
    private val currentMaxApiCall = AtomicInteger(0)
    /**
     * Capacity 11 is only the starting size. reverseOrder makes take return the greatest
     * MessageSync by its natural ordering first.
     */
    private val syncQueue: PriorityBlockingQueue<MessageSync> = PriorityBlockingQueue(11, Collections.reverseOrder())
    private var consumer: ExecutorService
    private var consumerThread: AtomicReference<Any?>
    private var workerExecutor: ExecutorService
    private var semaApiCall: Semaphore
    /**
     * Keyed by channel URL. An entry exists while a worker for that channel runs, and its presence
     * makes the consumer treat a dequeued sync for the same channel as invalid.
     */
    private val syncWorkerMap: MutableMap<String, MessageSync> = ConcurrentHashMap()

    private val messageSyncLifecycleCallback = LinkedHashMap<String, MessageSyncLifecycleCallback>()

    init {
        consumer = Executors.newSingleThreadExecutor()
        consumerThread = AtomicReference()
        workerExecutor = Executors.newCachedThreadPool()
        // Holds no permits until start(maxApiCall) replaces it with a semaphore sized to the call
        // limit.
        semaApiCall = Semaphore(0)
    }

    fun start() {
        if (SendBird.isUsingLocalCaching() && !disabled) {
            // Caps concurrent API calls at 4: a configured 6 gives 4, and a configured 2 gives 2.
            val count = Math.min(Connection.getConnectionConfig().backSyncApiCallCount, 4)
            start(count)
        } else {
            stop()
        }
    }

    /**
     * starts consuming the message sync queue. if the max number of apicall differs from current setting, recreates all resources.
     */
    @Synchronized
    fun start(maxApiCall: Int) {
        if (!SendBird.isUsingLocalCaching()) {
            stop()
            return
        }
        Logger.dt(Tag.MESSAGE_SYNC, "start synchronizer. maxApiCall: $maxApiCall")
        // getAndSet stores the new limit and returns the old one, so a repeat call with an
        // unchanged limit returns without touching running workers.
        currentMaxApiCall.getAndSet(maxApiCall).let { prevMaxApiCall ->
            if (prevMaxApiCall == maxApiCall) {
                Logger.dt(Tag.MESSAGE_SYNC, "same number of workers")
                return
            }
        }
        // Running syncs are queued again as new MessageSync copies before the executors shut down,
        // so the new consumer picks their channels up again.
        syncWorkerMap.values.forEach {
            syncQueue.offer(MessageSync.from(it))
        }
        consumer.shutdownNow()
        workerExecutor.shutdownNow()
        syncWorkerMap.clear()
        val apiCallSetting = currentMaxApiCall.get()
        // A limit of zero or less would leave the semaphore with no permits, so the manager is
        // stopped instead.
        if (apiCallSetting <= 0) {
            stop()
            return
        }
        semaApiCall = Semaphore(apiCallSetting)
        consumer = Executors.newSingleThreadExecutor()
        workerExecutor = Executors.newCachedThreadPool()
        startConsumer(consumer)
    }

    /**
     * restarts the consumer when it is marked active but its executor is no longer running.
     */
    @Synchronized
    internal fun restartIfNotRunning() {
        Logger.dt(Tag.MESSAGE_SYNC, "active: ${active.get()}, enabled: ${consumer.isEnabled}")
        if (active.get() && !consumer.isEnabled) {
            start(currentMaxApiCall.get())
        }
    }

    /**
     *  stop current consumer's activity.
     */
    fun stop() {
        Logger.dt(Tag.MESSAGE_SYNC, "disposing message syncmanager")
        // Clearing active ends the consumer loop. shutdownNow interrupts a consumer blocked in
        // take or acquire.
        active.compareAndSet(true, false)
        // Resetting to 0 means the next start with any positive count sees a changed limit and
        // rebuilds its resources.
        currentMaxApiCall.set(0)
        consumer.shutdownNow()
        workerExecutor.shutdownNow()
        syncWorkerMap.clear()
        syncQueue.clear()
    }

    /**
     * immediately stops the worker for the [channels] and clears them from the sync queue
     */
    fun dispose(channels: List<GroupChannel>) {
        Logger.dt(Tag.MESSAGE_SYNC, "dispose ${channels.size} channels.")
        for (channel in channels) {
            dispose(channel)
        }
    }

    /**
     * immediately stops the worker for the [channel] and clears it from the sync queue
     */
    fun dispose(channel: GroupChannel) {
        Logger.dt(
            Tag.MESSAGE_SYNC,
            "disposing ${channel.url}. messageSync: ${syncWorkerMap[channel.url]}"
        )
        // Disposes the running worker first, then drops any syncs still queued for the same URL.
        syncWorkerMap[channel.url]?.dispose()
        syncQueue.removeAll { messageSync: MessageSync ->
            messageSync.channel.url == channel.url
        }
    }

    /**
     * immediately stops the worker for the currently deleting [channelUrl] and clears it from the sync queue
     */
    fun delete(channelUrl: String) {
        Logger.dt(Tag.MESSAGE_SYNC, "delete $channelUrl")
        syncQueue.removeAll { messageSync: MessageSync ->
            messageSync.channel.url == channelUrl
        }
        syncWorkerMap[channelUrl]?.dispose()
    }

    private fun startConsumer(executorService: ExecutorService) {
        if (!SendBird.isUsingLocalCaching()) {
            return
        }
        Logger.dt(Tag.MESSAGE_SYNC, "createConsumer. max permit : ${semaApiCall.availablePermits()}")
        active.set(true)
        executorService.submit(object : Runnable {
            override fun run() {
                // to get out of blocking state when stopped
                consumerThread.set(Thread.currentThread())

                while (active.get()) {
                    var sync: MessageSync? = null
                    try {
                        // blocking call
                        sync = syncQueue.take()
                        // Each sync reserves 1 or 2 permits, as getRequiredApiCall decides.
                        val apiCallCount = getRequiredApiCall(sync.channel)
                        if (syncWorkerMap.containsKey(sync.channel.url)) {
                            // invalid sync
                            continue
                        }
                        // waiting for permits here is safe because the worker has not been started yet.
                        Logger.dt(Tag.MESSAGE_SYNC, "acquiring apicall apiCallCount=$apiCallCount")
                        // Blocks until enough permits are free. With a limit of 2, a second sync
                        // needing 2 waits until the first worker releases its permits.
                        semaApiCall.acquire(apiCallCount)
                        // start worker
                        startWorker(sync, apiCallCount)
                    } catch (e: InterruptedException) {
                        Logger.dt(Tag.MESSAGE_SYNC, "consumer interrupted")
                        // when error occurs, the worker will not start, so no risk of double reservation
                        sync?.let { syncQueue.offer(it) }
                        // shut down by stop or a restart: end here and leave active to the new consumer
                        if (executorService.isShutdown) return
                    }
                }
                // consumer stopped. so clear up the resources.
                active.set(false)
                consumerThread.set(null)
            }
        })
    }

    internal fun startWorker(sync: MessageSync, apiCallCount: Int) {
        Logger.dt(Tag.MESSAGE_SYNC, "apiCallCount: $apiCallCount")
        // Registered before the task is submitted, so a sync for the same channel dequeued
        // meanwhile is caught by the consumer's containsKey check.
        syncWorkerMap[sync.channel.url] = sync
        workerExecutor.submit(object : Runnable {
            override fun run() {
                Logger.dt(Tag.MESSAGE_SYNC, "starting worker $sync")
                SendBird.runOnUIThread(object : Runnable {
                    override fun run() {
                        for ((_, value) in messageSyncLifecycleCallback) {
                            value.onSyncStarted(sync.channel)
                        }
                    }
                })
                // Kept so onSyncEnded receives null on success or the thrown exception on failure.
                var exception: Exception? = null
                try {
                    Logger.dt(Tag.MESSAGE_SYNC, "start for $sync")
                    sync.run(apiCallCount)
                    Logger.dt(Tag.MESSAGE_SYNC, "run done for $sync")
                } catch (e: Exception) {
                    exception = e
                    Logger.dt(Tag.MESSAGE_SYNC, "interrupted $sync")
                } finally {
                    // Runs on success and failure alike. Releasing the same apiCallCount that was
                    // acquired keeps the semaphore's total permits constant.
                    sync.dispose()
                    syncWorkerMap.remove(sync.channel.url)
                    semaApiCall.release(apiCallCount)
                }
                SendBird.runOnUIThread(object : Runnable {
                    override fun run() {
                        for ((_, value) in messageSyncLifecycleCallback) {
                            value.onSyncEnded(sync.channel, exception)
                        }
                    }
                })
            }
        })
    }

    /**
     * Returns 2 only when the channel has a message chunk whose previous sync is unfinished and
     * whose latestTs differs from the last message's createdAt, or there is no last message. For
     * example, latestTs 100 with a last message created at 120 gives 2. Equal timestamps, a
     * finished previous sync or no chunk each give 1.
     */
    internal fun getRequiredApiCall(channel: GroupChannel): Int {
        Logger.dt(Tag.MESSAGE_SYNC, "getting required apicall for ${channel.url}")
        val messageChunk = channel.messageChunk
        return if (messageChunk == null) {
            1
        } else if (!messageChunk.prevSyncDone) {
            val channelLatestTs = messageChunk.latestTs
            val lastMessage = channel.lastMessage
            if (lastMessage != null && channelLatestTs == lastMessage.createdAt) {
                1
            } else {
                2
            }
        } else {
            1
        }
    }
}
