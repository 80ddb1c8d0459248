/*
 * Stores group channels in the "sendbird_channel_table" SQLite table, one row per channel URL,
 * through the inherited ContentProvider helpers on a writer and a reader database. toContentValues
 * flattens each channel into indexed columns plus a serialized blob. cursorToEntity rebuilds the
 * channel from that blob and reattaches its cached message range. Batch writes and deletes wrap
 * the single-row operations in one writer transaction, so each batch commits together or, if any
 * step throws, not at all.
 */
package com.sendbird.android

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

import com.sendbird.android.db.GroupChannelDao
import com.sendbird.android.log.Logger
import com.sendbird.android.log.Tag

internal class GroupChannelDaoImpl(writer: SQLiteDatabase, reader: SQLiteDatabase) :
    ContentProvider(writer, reader), GroupChannelDao {
    override fun clear() {
        delete("sendbird_channel_table", null, null)
    }

    /**
     * Writes the full row built by toContentValues through the inherited upsert and returns that
     * call's result unchanged.
     */
    override fun upsert(channel: GroupChannel): Long {
        Logger.dt(Tag.DB, ">> GroupChannelDaoImpl::upsert() [%s]", channel.url)
        return super.upsert("sendbird_channel_table", toContentValues(channel))
    }

    /**
     * Null entries are skipped. An empty collection returns false without opening a transaction,
     * and any non-empty one returns true, even if every entry was null.
     */
    override fun upsertAll(channels: Collection<GroupChannel?>): Boolean {
        if (channels.isEmpty()) return false
        Logger.dt(Tag.DB, ">> GroupChannelDaoImpl::upsertAll()")
        writer.beginTransaction()
        try {
            for (entity in channels.filterNotNull()) {
                upsert(entity)
            }
            // This line is reached only if every upsert returned normally; otherwise
            // endTransaction in the finally block rolls the whole batch back.
            writer.setTransactionSuccessful()
        } finally {
            writer.endTransaction()
        }
        return true
    }

    /**
     * Only the first row in the ordering built by getOrderBy(order) is converted. A null cursor or
     * an empty result gives null, and use closes the cursor either way.
     */
    override fun getLatestChannel(order: GroupChannelListQuery.Order): GroupChannel? {
        Logger.dt(Tag.DB, ">> GroupChannelDaoImpl::getLatestChannel()")
        return query(
            "sendbird_channel_table",
            CHANNEL_COLUMNS_SERIALIZE,
            null,
            null,
            getOrderBy(order),
            "1"
        )?.use {
            if (it.count == 0) return@use null
            it.moveToFirst()
            cursorToEntity(it)
        }
    }

    /**
     * Sums the per-URL counts from delete(channelUrl), so a URL with no matching row adds 0. An
     * empty list returns 0 before any transaction starts.
     */
    override fun deleteAll(channelUrls: List<String>): Int {
        Logger.dt(Tag.DB, ">> GroupChannelDaoImpl::deleteAll(), size=%s", channelUrls.size)
        if (channelUrls.isEmpty()) return 0
        var count = 0
        try {
            writer.beginTransaction()
            for (channelUrl in channelUrls) {
                count += delete(channelUrl)
            }
            writer.setTransactionSuccessful()
        } finally {
            writer.endTransaction()
        }
        return count
    }

    /**
     * Collects every row in cursor order. Rows whose blob does not rebuild into a GroupChannel are
     * skipped rather than failing the whole read.
     */
    override fun fetchAll(): List<GroupChannel> {
        Logger.dt(Tag.DB, ">> GroupChannelDaoImpl::fetchAll()")
        val result = mutableListOf<GroupChannel>()
        try {
            reader.beginTransaction()
            query("sendbird_channel_table", CHANNEL_COLUMNS_SERIALIZE, null, null, null).let { cursor ->
                if (cursor == null || cursor.count == 0) {
                    cursor?.close()
                    return emptyList()
                }
                cursor.use {
                    it.moveToFirst()
                    while (!it.isAfterLast) {
                        cursorToEntity(it)?.let { channel -> result.add(channel) }
                        it.moveToNext()
                    }
                }
            }
            reader.setTransactionSuccessful()
        } finally {
            reader.endTransaction()
        }
        return result
    }

    override fun delete(channelUrl: String): Int {
        Logger.dt(Tag.DB, ">> GroupChannelDaoImpl::delete(), channelUrl=%s", channelUrl)
        return delete(
            "sendbird_channel_table", "channel_url = ?",
            arrayOf(channelUrl)
        )
    }

    override fun cursorToEntity(cursor: Cursor): GroupChannel? {
        // as? yields null when the blob deserializes to another channel kind, and the safe call
        // below then skips the range.
        val channel = BaseChannel.buildFromSerializedData(
            cursor.getBlob(cursor.getColumnIndex("serialized_data"))
        ) as? GroupChannel

        // A stored oldest timestamp of 0 means no cached range, matching the 0 that
        // toContentValues writes when messageChunk is null. For example, columns 1000, 2000, 1
        // restore MessageChunk(1000, 2000, true).
        val oldestTs: Long = cursor.getLong(cursor.getColumnIndex("synced_range_oldest"))
        if (oldestTs > 0) {
            val latestTs: Long =
                cursor.getLong(cursor.getColumnIndex("synced_range_latest"))
            val prevSyncDone: Boolean =
                cursor.getInt(cursor.getColumnIndex("synced_range_prev_done")) == 1
            channel?.updateMessageChunk(MessageChunk(oldestTs, latestTs, prevSyncDone))
        }
        return channel
    }

    /**
     * Booleans are stored as 1 or 0; cursorToEntity reads synced_range_prev_done back by comparing
     * it with 1.
     */
    override fun toContentValues(channel: GroupChannel): ContentValues {
        return ContentValues().apply {
            put("channel_url", channel.url)
            put("created_at", channel.createdAt)
            put("has_last_message", if (channel.lastMessage != null) 1 else 0)
            put("is_frozen", if (channel.isFrozen) 1 else 0)
            put("is_super", if (channel.isSuper) 1 else 0)
            put("is_broadcast", if (channel.isBroadcast) 1 else 0)
            put("is_public", if (channel.isPublic) 1 else 0)
            put("custom_type", channel.customType)
            put("member_count", channel.memberCount)
            put("member_state", channel.myMemberState.value)
            put("channel_name", channel.name)
            // A channel with no last message sorts by its creation time instead, so a channel
            // created at 500 with no messages gets last_message_ts 500 rather than null.
            put("last_message_ts", channel.lastMessage?.createdAt ?: channel.createdAt)
            put("serialized_data", channel.serialize())

            // Locally cached range of message history.
            put("synced_range_oldest", channel.messageChunk?.oldestTs ?: 0L)
            put("synced_range_latest", channel.messageChunk?.latestTs ?: 0L)
            put("synced_range_prev_done", if (channel.messageChunk?.prevSyncDone == true) 1 else 0)
        }
    }

    companion object
}
