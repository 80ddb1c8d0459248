/*
 * Keeps the local cache of group channels in step with the server, per channel list order.
 * syncChannels is the entry point. Until some order has completed, each registered query pages
 * through channels on its own single-thread executor, writing each page to ChannelDataSource and
 * recording synced URLs and tokens for that order, while changelogs are fetched for the same
 * order. When a query runs out of pages, setSyncCompleted stores a shared changelog token, a
 * timestamp and that order, and later calls only fetch changelogs from there. Progress lives in
 * LocalCachePrefs, so it survives restarts.
 */
package com.sendbird.android

import com.sendbird.android.GroupChannelListQuery.Order
import com.sendbird.android.handlers.ChannelChangeLogsHandler
import com.sendbird.android.handlers.TokenDataSource
import com.sendbird.android.log.Logger
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object ChannelSyncManager {

    private const val KEY_CHANNEL_SYNC_COMPLETE = "KEY_CHANNEL_SYNC_COMPLETE"
    private const val KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN = "KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN"
    private const val KEY_FASTEST_COMPLETED_ORDER = "KEY_FASTEST_COMPLETED_ORDER"
    private const val KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TS = "KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TS"
    private const val KEY_SYNCED_CHANNEL_URLS_BY_ALPHABETICAL = "KEY_SYNCED_CHANNEL_URLS_BY_ALPHABETICAL"
    private const val KEY_SYNCED_CHANNEL_URLS_BY_LASTMESSAGE = "KEY_SYNCED_CHANNEL_URLS_BY_LASTMESSAGE"
    private const val KEY_SYNCED_CHANNEL_URLS_BY_CHRONOLOGICAL = "KEY_SYNCED_CHANNEL_URLS_BY_CHRONOLOGICAL"

    private var disabled = false

    private var channelQueryLimit = 40

    /**
     * One list query per order, put in and walked by syncChannels; only dispose removes entries.
     */
    private val queries = ConcurrentHashMap<Any, GroupChannelListQuery>()
    /**
     * Per-order set of channel URLs synced so far, loaded from the stored CSV when the object was
     * initialized; updateSyncedChannels makes the set of an order that has none from that CSV.
     */
    private val syncedChannelUrls = ConcurrentHashMap<Order, MutableSet<String>>()
    /**
     * Executors started by syncChannels, appended only under its lock; dispose interrupts them
     * with shutdownNow.
     */
    private val syncChannelExecutors = ArrayList<ExecutorService>()

    /**
     * Runs on first access to the object, so stored URL sets are in memory before any update can
     * reach updateSyncedChannels.
     */
    init {
        loadSyncedChannelUrls()
    }

    fun dispose() {
        Logger.d(">> ChannelSyncManager::dispose()")

        // Only memory is cleared; the completed flag and tokens in LocalCachePrefs remain.
        queries.clear()
        syncedChannelUrls.clear()
        syncChannelExecutors.forEach { it.shutdownNow() }
        syncChannelExecutors.clear()
    }

    fun isSyncCompleted(): Boolean {
        return LocalCachePrefs.getBoolean(KEY_CHANNEL_SYNC_COMPLETE)
    }

    internal fun setSyncCompleted(eventOrder: Order) {
        Logger.d(">> ChannelSyncManager::setSyncCompleted() order=$eventOrder")

        LocalCachePrefs.putBoolean(KEY_CHANNEL_SYNC_COMPLETE, true)
        // The changelogs token of the completed order is used for changelogs API calls after the sync is completed.
        LocalCachePrefs.putString(KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN, getLastChangeLogsToken(eventOrder))
        // Stored as an int so getFastestSyncCompleteOrder can turn it back into an Order with
        // Order.from.
        LocalCachePrefs.putInt(KEY_FASTEST_COMPLETED_ORDER, eventOrder.value)
        // After completion, this becomes the default changelog timestamp used by
        // requestChangeLogs.
        LocalCachePrefs.putLong(KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TS, Connection.getConnectionConfig().lastConnectedAt)
        // The per-order URL lists are dropped from storage once sync is complete; the in-memory
        // sets are left as they are.
        LocalCachePrefs.remove(KEY_SYNCED_CHANNEL_URLS_BY_ALPHABETICAL)
        LocalCachePrefs.remove(KEY_SYNCED_CHANNEL_URLS_BY_LASTMESSAGE)
        LocalCachePrefs.remove(KEY_SYNCED_CHANNEL_URLS_BY_CHRONOLOGICAL)
    }

    /**
     * Returns null without starting anything if the query is already loading; otherwise returns
     * the executor that runs the paging loop, so the caller can keep it for dispose.
     */
    private fun requestMyGroupChannels(query: GroupChannelListQuery): ExecutorService? {
        Logger.d(">> ChannelSyncManager::requestMyGroupChannels()")

        if (query.isLoading) {
            Logger.d("-- return (channel sync already running)")
            return null
        }

        val syncExecutor = Executors.newSingleThreadExecutor()
        syncExecutor.submit(Runnable {
            // Checked inside the task, so a sync completed by another order before this task runs
            // is skipped.
            if (isSyncCompleted()) {
                Logger.d("-- return (channel sync already done)")
                return@Runnable
            }

            try {
                while (query.hasNext()) {
                    // Saved before the fetch so a failed write can rewind the query to this page.
                    val previousToken = query.getToken()
                    val list = query.nextBlocking()
                    getChannelSyncCallback()
                    Logger.d("__ [${query.order}] sync result size=${list.size}")
                    // An empty page stores nothing and leaves the saved token where it was.
                    if (list.isNotEmpty()) {
                        if (!ChannelDataSource.getInstance().updateChannelsBlocking(list)) {
                            // Restore the query so the failed page is fetched again next time.
                            query.setToken(previousToken)
                            query.setHasNext(true)
                            Logger.w("-- return (upsertAll failed)")
                            return@Runnable
                        }

                        updateSyncedChannels(query.order, list, null)

                        // If the query has no token after a page, the !! throws and the catch
                        // below ends this run without marking completion.
                        setLastQuerySyncedToken(query.order, query.getToken()!!)
                    }
                }
                // Reached only when hasNext is false; each query that finishes calls this, so the
                // last one to finish overwrites the stored order and token.
                setSyncCompleted(query.order)
            } catch (e: Exception) {
                getChannelSyncCallback()
                Logger.e(e)
            }
        })

        return syncExecutor
    }

    /**
     * Synchronized so concurrent calls cannot interleave their appends to syncChannelExecutors.
     */
    @Synchronized
    internal fun syncChannels() {
        Logger.d(">> ChannelSyncManager::syncChannels()")

        if (!SendBird.isUsingLocalCaching() || disabled) {
            return
        } else if (APIClient.getInstance().sessionKey.isNullOrEmpty()) {
            Logger.d("-- return (Sendbird connection must have been made once at least)")
            return
        } else if (SendBird.getCurrentUser() == null) {
            Logger.d("-- return (A user is not exists. Connection must be made first.)")
            return
        }

        // The completed flag alone is not enough; without a stored order the full sync runs again.
        val fastestSyncCompleteOrder = getFastestSyncCompleteOrder()
        if (isSyncCompleted() && fastestSyncCompleteOrder != null) {
            requestChangeLogs(fastestSyncCompleteOrder)
        } else {
            listOf(Order.LATEST_LAST_MESSAGE, Order.CHRONOLOGICAL, Order.CHANNEL_NAME_ALPHABETICAL).forEach { order ->
                queries.getOrPut(order) { GroupChannel.createMyGroupChannelListQuery().also { it.isIncludeEmpty = true; it.limit = channelQueryLimit; it.order = order } }
            }
            queries.values.forEach {
                requestMyGroupChannels(query = it)?.let { syncExecutor ->
                    syncChannelExecutors.add(syncExecutor)
                }

                requestChangeLogs(eventOrder = it.order)
            }
        }
    }

    /**
     * The token source and the handler re-check isSyncCompleted on every call, so a sync that
     * finishes mid-paging switches the rest of the paging to the shared token.
     */
    private fun requestChangeLogs(eventOrder: Order) {
        Logger.d(">> ChannelSyncManager::requestChangeLogs()")

        val paging = ChannelChangeLogsPager(
            GroupChannelChangeLogsParams.createGroupChannelChangeLogsParamsWithoutFilter()
        )

        paging.request(object : TokenDataSource {
            override fun getToken(): String? {
                return if (isSyncCompleted()) {
                    getLastChannelChangeLogsSyncedToken()
                } else {
                    getLastChangeLogsToken(eventOrder)
                }
            }

            override fun getDefaultTimestamp(): Long {
                // After completion with a stored timestamp, that value is used; otherwise the
                // per-order default from the cache applies.
                return getLastSyncedTs().takeIf { isSyncCompleted() && it != null }
                    ?: getDefaultTimestampByOrder(eventOrder)
            }
        }, ChannelChangeLogsHandler { updatedChannels, deletedChannelUrls, token ->
            Logger.d("""++ updatedChannels size=${updatedChannels.size}, deletedChannelUrls size=${deletedChannelUrls.size}, token=$token""")

            if (updatedChannels.isNotEmpty() || deletedChannelUrls.isNotEmpty()) {
                updateSyncedChannels(eventOrder, updatedChannels, deletedChannelUrls)
            }

            // A null token leaves the stored token unchanged.
            if (token != null) {
                if (isSyncCompleted()) {
                    setLastChannelChangeLogsSyncedToken(token)
                } else {
                    setLastChangeLogsToken(eventOrder, token)
                }
            }
        })
    }

    /**
     * Starts from Connection.getChangelogBaseTs(). With no cached channel for the order, it
     * returns that value. CHRONOLOGICAL uses the latest channel's createdAt. LATEST_LAST_MESSAGE
     * uses its last message's createdAt, or the channel's createdAt if it has no message; for
     * example, a channel created at 1000 with no message gives 1000. Other orders keep the base,
     * which becomes the current time when it equals Long.MAX_VALUE.
     */
    internal fun getDefaultTimestampByOrder(eventOrder: Order): Long {
        var timestamp = Connection.getChangelogBaseTs()
        val latestChannel = DB.getDB().channelDao.getLatestChannel(eventOrder)
        if (latestChannel == null) {
            Logger.d("__ changeLogs default timestamp(firstConnectedAt)=$timestamp")
            return timestamp
        }

        if (eventOrder == Order.CHRONOLOGICAL) {
            timestamp = latestChannel.createdAt
        } else if (eventOrder == Order.LATEST_LAST_MESSAGE) {
            val lastMessage = latestChannel.lastMessage
            timestamp = if (lastMessage != null) {
                lastMessage.createdAt
            } else {
                latestChannel.createdAt
            }
        } else {
            if (timestamp == Long.MAX_VALUE) {
                timestamp = System.currentTimeMillis()
            }
        }

        Logger.d("__ changeLogs default timestamp=$timestamp")
        return timestamp
    }

    internal fun setLastQuerySyncedToken(eventOrder: Order, token: String) {
        LocalCachePrefs.putString(eventOrder.toLastChannelSyncedTokenKey(), token)
    }

    internal fun getLastChangeLogsToken(eventOrder: Order): String {
        return LocalCachePrefs.getString(eventOrder.toLastChannelChangeLogsSyncTokenKey())
    }

    internal fun setLastChangeLogsToken(eventOrder: Order, token: String?) {
        LocalCachePrefs.putString(eventOrder.toLastChannelChangeLogsSyncTokenKey(), token)
    }

    /**
     * The -1 default means no order has been stored yet.
     */
    private fun getFastestSyncCompleteOrder(): Order? {
        val orderValue = LocalCachePrefs.getInt(KEY_FASTEST_COMPLETED_ORDER, -1)
        if (orderValue == -1) {
            return null
        }

        return Order.from(orderValue)
    }

    internal fun setLastChannelChangeLogsSyncedToken(token: String?) {
        LocalCachePrefs.putString(KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN, token)
    }

    internal fun getLastChannelChangeLogsSyncedToken(): String {
        return LocalCachePrefs.getString(KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN)
    }

    /**
     * The -1 default maps to null, which makes requestChangeLogs fall back to the per-order
     * default timestamp.
     */
    internal fun getLastSyncedTs(): Long? {
        val lastSyncedTs = LocalCachePrefs.getLong(KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TS, -1)
        if (lastSyncedTs == -1L) {
            return null
        }

        return lastSyncedTs
    }

    /**
     * Synchronized because both executor threads and changelog handlers call it. An order with no
     * set gets one from its stored CSV. The whole set is rewritten as CSV after each change; for
     * example, {a, b} with channels [c] and deleted [a] stores b and c in set iteration order.
     */
    @Synchronized
    internal fun updateSyncedChannels(eventOrder: Order, channels: List<GroupChannel>, deletedChannelUrls: List<String>?) {
        Logger.d("order : $eventOrder, added : ${channels.size}, deleted : ${deletedChannelUrls?.size ?: -1}")

        syncedChannelUrls.getOrPut(eventOrder) { LocalCachePrefs.getString(eventOrder.toSyncedChannelUrlsKey()).split(",").filter { it.isNotEmpty() }.toHashSet() }.let { set ->
            channels.forEach { channel -> set.add(channel.url) }

            // Removal runs after the adds, so a URL that is both updated and deleted in one call
            // ends up removed.
            if (deletedChannelUrls != null && deletedChannelUrls.isNotEmpty()) {
                set.removeAll(deletedChannelUrls)
            }
            LocalCachePrefs.putString(eventOrder.toSyncedChannelUrlsKey(), CollectionUtils.toCSV(set))
        }
    }

    /**
     * Splits each stored comma-joined string into a HashSet; an order with nothing stored gets no
     * entry.
     */
    private fun loadSyncedChannelUrls() {
        val channelUrlsByLastMessage = LocalCachePrefs.getString(KEY_SYNCED_CHANNEL_URLS_BY_LASTMESSAGE)
        if (channelUrlsByLastMessage.isNotEmpty()) {
            val urls = channelUrlsByLastMessage.split(",")
            Logger.d("last message : ${urls.joinToString(prefix = "[", postfix = "]")}")
            syncedChannelUrls[Order.LATEST_LAST_MESSAGE] = urls.toHashSet()
        }

        val channelUrlsByChronological = LocalCachePrefs.getString(KEY_SYNCED_CHANNEL_URLS_BY_CHRONOLOGICAL)
        if (channelUrlsByChronological.isNotEmpty()) {
            val urls = channelUrlsByChronological.split(",")
            Logger.d("chronological : ${urls.joinToString(prefix = "[", postfix = "]")}")
            syncedChannelUrls[Order.CHRONOLOGICAL] = urls.toHashSet()
        }

        val channelUrlsByAlpha = LocalCachePrefs.getString(KEY_SYNCED_CHANNEL_URLS_BY_ALPHABETICAL)
        if (channelUrlsByAlpha.isNotEmpty()) {
            val urls = channelUrlsByAlpha.split(",")
            Logger.d("alpha: ${urls.joinToString(prefix = "[", postfix = "]")}")
            syncedChannelUrls[Order.CHANNEL_NAME_ALPHABETICAL] = urls.toHashSet()
        }
    }

    interface ChannelSyncCallback
    internal fun getChannelSyncCallback(): ChannelSyncCallback? = null
}
