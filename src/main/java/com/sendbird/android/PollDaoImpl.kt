/*
 * Stores polls in the sendbird_poll_table SQLite table, keeping the whole poll as a serialized
 * blob beside its id, title and timestamp columns. upsert tries a plain insert, and when that
 * throws it falls back to update. update reads the stored row inside a write transaction, merges
 * it with the incoming poll and writes the merge back. Reads rebuild the poll only from the
 * serialized_data blob.
 */
package com.sendbird.android

import android.content.ContentValues
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import com.sendbird.android.db.PollDao
import com.sendbird.android.log.Logger
import com.sendbird.android.log.Tag

class PollDaoImpl(writer: SQLiteDatabase, reader: SQLiteDatabase) :
    ContentProvider(writer, reader), PollDao {

    override fun cursorToEntity(cursor: Cursor): Poll {
        return Poll.buildFromSerializedData(cursor.getBlob(cursor.getColumnIndex("serialized_data")))
    }

    override fun toContentValues(poll: Poll): ContentValues {
        val values = ContentValues()
        values.put("poll_id", poll.id)
        values.put("title", poll.title)

        // The blob and timestamp columns are written only when the poll has details. Without
        // details, only poll_id and title are set.
        poll.details?.let { details ->
            values.put("serialized_data", poll.serialize()) // serialize all
            values.put("created_at", details.createdAt)
            // updated_at is the latest of the poll's own update time and its options' times. For
            // example, a poll at 50 with options at 40 and 70 stores 70, and with no options it is
            // max(updatedAt, -1).
            values.put(
                "updated_at",
                Math.max(details.updatedAt, details.options.maxByOrNull { it.updatedAt }?.updatedAt ?: -1L)
            )
        }

        return values
    }

    override fun clear(): Int {
        Logger.dt(Tag.DB, ">> PollDaoImpl::clear()")
        return delete("sendbird_poll_table", null, null)
    }

    override fun upsert(poll: Poll): Poll {
        Logger.dt(Tag.DB, ">> PollDaoImpl::upsert(): $poll")
        try {
            insertOrThrow("sendbird_poll_table", toContentValues(poll))
            return poll
        } catch (e: SQLException) {
            // Any insert failure, such as an existing poll_id, is handled by merging with the
            // stored row.
            return update(poll)
        }
    }

    private fun update(item: Poll): Poll {
        Logger.dt(Tag.DB, ">> PollDaoImpl::update(): $item")
        val mergedItem: Poll
        try {
            writer.beginTransaction()

            val updatedAt: Long = item.details?.let { details ->
                Math.max(details.updatedAt, details.options.maxByOrNull { it.updatedAt }?.updatedAt ?: -1L)
            } ?: -1L
            // Rows flagged deleted are included here. With no stored row, the incoming poll is
            // returned unchanged and nothing is written.
            val savedItem: Poll = get(item.id, true) ?: return item

            mergedItem = Poll.merge(item, savedItem)
            val values: ContentValues = toContentValues(mergedItem)

            // With a positive timestamp, the row is overwritten only when its stored updated_at is
            // not newer, so an older poll cannot replace a newer one.
            if (updatedAt > 0) {
                super.update("sendbird_poll_table", values, "poll_id = ? AND updated_at <= ?", arrayOf("${item.id}", "$updatedAt"))
            } else {
                super.update("sendbird_poll_table", values, "poll_id = ?", arrayOf("${item.id}"))
            }

            // Without this, the endTransaction in finally rolls the update back.
            writer.setTransactionSuccessful()
            Logger.dt(Tag.DB, "mergedPoll: $mergedItem")
        } finally {
            writer.endTransaction()
        }
        return mergedItem
    }

    override operator fun get(pollId: Long): Poll? {
        return get(pollId, false)
    }

    private operator fun get(pollId: Long, removePlaceholder: Boolean): Poll? {
        Logger.dt(Tag.DB, ">> PollDaoImpl::get()")
        // removePlaceholder true matches any row for the id. false skips rows whose deleted column
        // is not 0.
        val selection = if (removePlaceholder) "poll_id = ?" else "poll_id = ? AND deleted = ?"
        val selectionArgs = if (removePlaceholder) arrayOf("$pollId") else arrayOf("$pollId", "0")

        var cursor: Cursor? = null
        var item: Poll? = null
        try {
            cursor = query(
                "sendbird_poll_table",
                POLL_COLUMNS_SERIALIZE,
                selection, selectionArgs, null
            )
            if (cursor != null && cursor.count != 0) {
                // Only the first matching row is read.
                cursor.moveToFirst()
                item = cursorToEntity(cursor)
            }
        } finally {
            cursor?.let {
                if (!it.isClosed) {
                    it.close()
                }
            }
        }
        return item
    }

    companion object {
        private val POLL_COLUMNS = arrayOf("poll_id", "title", "created_at", "updated_at", "deleted", "serialized_data")
        private val POLL_COLUMNS_SERIALIZE = arrayOf("poll_id", "title", "serialized_data")
    }
}
