/*
 * Stores messages in an SQLite table for the local cache, one row per (message_id, request_id)
 * pair. Every row carries the whole message as serialized_data, and every read rebuilds messages
 * from that column alone; the other columns exist for filtering, ordering and conflict checks.
 * upsert is the central write: it drops the unsent local copy of a now-succeeded message, inserts,
 * falls back to a timestamp-guarded update, then refreshes any stored replies. Multi-row
 * operations run inside writer transactions so their changes commit together, and the nested
 * upsert transactions join the outer one.
 */
package com.sendbird.android;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import com.sendbird.android.db.MessageDao;
import com.sendbird.android.log.Logger;
import com.sendbird.android.log.Tag;

import java.util.ArrayList;
import java.util.List;

final class MessageDaoImpl extends ContentProvider implements MessageDao {
    /**
     * Projection used when counting chunk rows; all reads that rebuild messages take only
     * serialized_data instead.
     */
    private static final String[] MESSAGE_COLUMNS = {"channel_url", "message_id", "request_id", "created_at", "updated_at", "sending_status", "custom_type", "sender_user_id", "message_type", "parent_message_id", "is_reply_to_channel", "auto_resend_registered", "poll_id", "serialized_data"};
    /**
     * The composite primary key is what makes insertOrThrow fail in upsert when a row with the
     * same message_id and request_id already exists.
     */
    public static String MESSAGE_TABLE_CREATE = "CREATE TABLE IF NOT EXISTS sendbird_message_table (" +
            "channel_url TEXT, " +
            "message_id INTEGER, " +
            "request_id INTEGER, " +
            "created_at INTEGER NOT NULL, " +
            "updated_at INTEGER DEFAULT 0, " +
            "sending_status TEXT DEFAULT 'none', " +
            "custom_type TEXT, " +
            "sender_user_id TEXT, " +
            "message_type TEXT, " +
            "parent_message_id INTEGER DEFAULT 0, " +
            "is_reply_to_channel INTEGER DEFAULT 0, " +
            "poll_id INTEGER DEFAULT 0, " +
            "serialized_data BLOB, " +
            "auto_resend_registered INTEGER DEFAULT 0, " +
            "PRIMARY KEY (message_id, request_id))";
    public static String MESSAGE_TABLE_DROP = "DROP TABLE IF EXISTS sendbird_message_table;";

    public MessageDaoImpl(SQLiteDatabase reader, SQLiteDatabase writer) {
        super(reader, writer);
    }

    /**
     * Reads only serialized_data, so any cursor passed here must include that column; loadMessages
     * and the child refresh drop a null result.
     */
    protected BaseMessage cursorToEntity(Cursor cursor) {
        byte[] bytes = cursor.getBlob(cursor.getColumnIndex("serialized_data"));
        return BaseMessage.buildFromSerializedData(bytes);
    }

    /**
     * Copies indexed fields into columns next to the full serialized copy; both must be rewritten
     * together, since reads use the blob but queries filter on the columns.
     */
    protected ContentValues toContentValues(BaseMessage message) {
        ContentValues values = new ContentValues();
        values.put("channel_url", message.getChannelUrl());
        values.put("message_id", message.getMessageId());
        values.put("request_id", message.getRequestId());
        values.put("created_at", message.getCreatedAt());
        values.put("updated_at", message.getUpdatedAt());
        values.put("sending_status", message.sendingStatus.getValue());
        values.put("custom_type", message.getCustomType());
        // A message without a sender is stored with an empty sender id rather than null.
        values.put("sender_user_id", message.getSender() != null ? message.getSender().getUserId() : "");
        values.put("message_type", getMessageType(message));
        values.put("parent_message_id", message.getParentMessageId());
        values.put("is_reply_to_channel", message.isReplyToChannel());

        // Only user messages can carry a poll; every other type, and a user message without one,
        // stores 0, the same as the column default.
        if (message instanceof UserMessage) {
            UserMessage userMessage = (UserMessage) message;
            values.put("poll_id", (userMessage.getPoll() != null) ? userMessage.getPoll().getId() : 0L);
        } else {
            values.put("poll_id", 0);
        }
        values.put("serialized_data", message.serialize());
        values.put("auto_resend_registered", message.isAutoResendRegistered());

        return values;
    }

    /**
     * Anything that is neither a user nor a file message is recorded as admin.
     */
    private String getMessageType(BaseMessage message) {
        if (message instanceof UserMessage) {
            return BaseChannel.MessageTypeFilter.USER.value();
        } else if (message instanceof FileMessage) {
            return BaseChannel.MessageTypeFilter.FILE.value();
        } else {
            return BaseChannel.MessageTypeFilter.ADMIN.value();
        }
    }

    @Override
    public int getCountInChunk(GroupChannel channel) {
        Logger.dt(Tag.DB, ">> MessageDaoImpl::getChunkMessageCount(%s). chunk=%s", channel.getUrl(), channel.getMessageChunk());
        // A channel with no chunk has no range to count.
        if (null == channel.getMessageChunk()) {
            return 0;
        }
        Cursor c = null;
        // Counts messages whose created_at lies inside the chunk inclusively: with oldest 100 and
        // latest 200, rows created at 100 and at 200 both count.
        String[] args = new String[]{channel.getUrl(), String.valueOf(channel.getMessageChunk().getOldestTs()), String.valueOf(channel.getMessageChunk().getLatestTs())};
        try {
            c = query("sendbird_message_table", MESSAGE_COLUMNS, "channel_url = ? AND created_at >= ? AND created_at <= ?", args, null, null);
            if (null != c) {
                return c.getCount();
            }
        } finally {
            if (null != c && false == c.isClosed()) {
                c.close();
            }
        }
        return 0;
    }


    @Override
    public void clear() {
        Logger.dt(Tag.DB, ">> MessageDaoImpl::clear()");
        // A null selection deletes every row in every channel.
        delete("sendbird_message_table", null, null);
    }

    @Override
    public int deleteAll(String channelUrl) {
        Logger.dt(Tag.DB, ">> MessageDaoImpl::deleteAll(), channelUrl=%s", channelUrl);
        return delete("sendbird_message_table", "channel_url = ?", new String[]{channelUrl});
    }

    /**
     * All deletes run in one writer transaction, so either every listed channel is cleared or none
     * is; the result is the summed row count, 0 for an empty list.
     */
    @Override
    public int deleteAll(List<String> channelUrls) {
        Logger.dt(Tag.DB, ">> MessageDaoImpl::deleteAll(), channelUrl size=%s", channelUrls.size());
        int affectedRows = 0;
        try {
            getWriter().beginTransaction();
            for (String channelUrl : channelUrls) {
                affectedRows += deleteAll(channelUrl);
            }
            getWriter().setTransactionSuccessful();
        } finally {
            getWriter().endTransaction();
        }
        return affectedRows;
    }

    @Override
    public int deleteAllBefore(String channelUrl, long timestamp) {
        // Inclusive bound: a message created exactly at timestamp is removed too.
        return delete("sendbird_message_table", "channel_url =? AND created_at <= ?", new String[]{channelUrl, String.valueOf(timestamp)});
    }

    @Override
    public int delete(long messageId) {
        // Matches on message_id alone, across all channels.
        return delete("sendbird_message_table", "message_id = ?", new String[]{String.valueOf(messageId)});
    }

    /**
     * The local-copy delete, the insert or update and the child refresh share one transaction, so
     * a failure in any step rolls back the removal of the local copy too.
     */
    @Override
    public long upsert(BaseMessage message) {
        Logger.dt(Tag.DB, ">> MessageDaoImpl::upsert() messageId:[%s], requestId: [%s]", message.getMessageId(), message.getRequestId());
        ContentValues values = toContentValues(message);

        long rowId;
        getWriter().beginTransaction();
        try {
            // Must run before the insert, so that for a succeeded message the unsent copy under
            // the same request_id is removed and the confirmed row replaces it rather than sitting
            // beside it.
            deleteLocalMessage(message);

            try {
                rowId = insertOrThrow("sendbird_message_table", values);
            } catch (SQLiteConstraintException e) {
                // Row already exists: only overwrite it with data that is not older.
                String whereClause = "updated_at <= ? AND message_id = ? AND request_id = ?";
                String[] whereArgs = new String[]{String.valueOf(message.getUpdatedAt()), String.valueOf(message.getMessageId()), message.getRequestId()};
                // On conflict the stored row is overwritten only when its updated_at is not newer:
                // storing a message with updated_at 50 over a row at 60 changes nothing.
                rowId = update("sendbird_message_table", values, whereClause, whereArgs);
            }

            if (rowId != -1) {
                // Stored replies that point at this message are rewritten with this version
                // applied as their parent.
                if (message.hasChildMessages()) {
                    updateParentMessageInChildMessages(message);
                }
            }

            getWriter().setTransactionSuccessful();
        } finally {
            getWriter().endTransaction();
        }
        return rowId;
    }

    /**
     * Walks every row whose parent_message_id equals this message's id and writes each back
     * through update. The updated_at guard there still applies to the child, and the whole walk
     * runs inside upsert's transaction.
     */
    private void updateParentMessageInChildMessages(BaseMessage message) {
        Cursor c = null;
        String selections = "parent_message_id = ?";
        String[] selectionArgs = {String.valueOf(message.getMessageId())};
        try {
            c = query("sendbird_message_table", new String[]{"serialized_data"}, selections, selectionArgs, null);
            if (c != null) {
                c.moveToFirst();
                while (!c.isAfterLast()) {
                    BaseMessage child = cursorToEntity(c);
                    if (child != null) {
                        child.applyParentMessage(message);
                        update(child);
                    }
                    c.moveToNext();
                }
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }

    @Override
    public List<Boolean> deleteLocalMessages(List<BaseMessage> messages) {
        Logger.dt(Tag.DB, ">> MessageDaoImpl::deleteLocalMessages()");
        getWriter().beginTransaction();
        try {
            List<Boolean> affectedMessages = new ArrayList<>();
            for (BaseMessage message : messages) {
                affectedMessages.add(deleteLocalMessage(message));
            }
            getWriter().setTransactionSuccessful();
            return affectedMessages;
        } finally {
            getWriter().endTransaction();
        }
    }

    /**
     * Only a succeeded message triggers cleanup. It removes rows with the same request_id whose
     * status is anything but succeeded, such as the pending or failed local copy, and reports
     * whether at least one row went.
     */
    private boolean deleteLocalMessage(BaseMessage message) {
        if (message.getSendingStatus() == BaseMessage.SendingStatus.SUCCEEDED) {
            String[] whereArgs = new String[]{message.getRequestId(), BaseMessage.SendingStatus.SUCCEEDED.getValue()};
            return delete("sendbird_message_table", "request_id=? AND NOT sending_status=?", whereArgs) >= 1;
        }
        return false;
    }

    /**
     * Writes the message only over its own row (same message_id and request_id) whose updated_at
     * is equal or older; no row is inserted when none matches.
     */
    public long update(BaseMessage message) {
        ContentValues values = toContentValues(message);
        String whereClause = "updated_at <= ? AND message_id = ? AND request_id = ?";
        String[] whereArgs = new String[]{String.valueOf(message.getUpdatedAt()), String.valueOf(message.getMessageId()), message.getRequestId()};

        return update("sendbird_message_table", values, whereClause, whereArgs);
    }

    @Override
    public boolean upsertAll(List<BaseMessage> messages) {
        // An empty list returns false without opening a transaction.
        if (messages.isEmpty()) return false;
        Logger.dt(Tag.DB, ">> MessageDaoImpl::upsertAll()");
        getWriter().beginTransaction();
        try {
            for (BaseMessage message : messages) {
                // Each upsert opens a nested transaction that joins this one, so the batch commits
                // only if every message's upsert marks itself successful.
                upsert(message);
            }
            getWriter().setTransactionSuccessful();
        } finally {
            getWriter().endTransaction();
        }
        return true;
    }

    @Override
    public List<UserMessage> loadMessagesWithPoll(long pollId) {
        List<UserMessage> messages = new ArrayList<>();
        Cursor c = null;
        try {
            // Both the poll id and the user type must match; rows that do not deserialize to a
            // UserMessage are skipped.
            c = query("sendbird_message_table", new String[]{"serialized_data"}, "poll_id = ? AND message_type = ?", new String[]{String.valueOf(pollId), BaseChannel.MessageTypeFilter.USER.value()}, null);
            if (c != null && c.getCount() != 0) {
                c.moveToFirst();
                while (!c.isAfterLast()) {
                    BaseMessage message = cursorToEntity(c);
                    if (message instanceof UserMessage) {
                        messages.add((UserMessage) message);
                    }
                    c.moveToNext();
                }
            }
        } finally {
            if (c != null && !c.isClosed()) {
                c.close();
            }
        }
        return messages;
    }

    @Override
    public BaseMessage get(long messageId) {
        Logger.dt(Tag.DB, ">> MessageDaoImpl::getMessage()");
        Cursor c = null;
        String[] selectionArgs = new String[]{String.valueOf(messageId)};
        try {
            c = query("sendbird_message_table", new String[]{"serialized_data"}, "message_id = ?", selectionArgs, null);
            // If several rows share the id, for example under different request ids, the first one
            // returned is used; no match yields null.
            if (c != null && c.getCount() != 0) {
                c.moveToFirst();
                return cursorToEntity(c);
            }
        } finally {
            if (c != null && !c.isClosed()) {
                c.close();
            }
        }
        return null;
    }

    public List<BaseMessage> loadAllPendingMessages() {
        // No channel filter, so pending messages of every channel are loaded, oldest first.
        SQLiteQueryBuilder builder = createQueryBuilder(null, BaseMessage.SendingStatus.PENDING);
        return loadMessages(builder, "created_at ASC", -1);
    }

    /**
     * Sweeps the pending rows inside one transaction and returns what is still pending afterwards,
     * oldest first.
     */
    @Override
    public List<BaseMessage> deleteInvalidAndLoadAllPendingMessages() {
        List<BaseMessage> pendingMessages;
        getWriter().beginTransaction();
        try {
            pendingMessages = loadAllPendingMessages();
            // Pending messages created more than three days ago are no longer resent automatically.
            long checkPoint = System.currentTimeMillis() - 259200000L;
            // The cutoff is 3 × 24 × 3600 × 1000 = 259,200,000 ms before now, so a registered
            // message created four days ago falls behind it.
            for (BaseMessage message: pendingMessages) {
                // A pending message not registered for automatic resend is always failed, whatever
                // its age; a registered one fails only once it is older than the cutoff, and it
                // also loses its registration.
                if(message.isAutoResendRegistered() == false) {
                    // The loaded objects are left unchanged; status changes go through clones
                    // written back with upsert.
                    BaseMessage clonedMessage = BaseMessage.clone(message);
                    clonedMessage.setSendingStatus(BaseMessage.SendingStatus.FAILED);
                    clonedMessage.setErrorCode(800180);
                    upsert(clonedMessage);
                } else if(message.getCreatedAt() < checkPoint) {
                    BaseMessage clonedMessage = BaseMessage.clone(message);
                    clonedMessage.setSendingStatus(BaseMessage.SendingStatus.FAILED);
                    clonedMessage.setAutoResendRegistered(false);
                    upsert(clonedMessage);
                }
            }
            // Reloaded so the returned list excludes the messages just marked failed.
            pendingMessages = loadAllPendingMessages();
            getWriter().setTransactionSuccessful();
        } finally {
            getWriter().endTransaction();
        }
        return pendingMessages;
    }

    @Override
    public List<BaseMessage> loadAllFailedMessages() {
        SQLiteQueryBuilder builder = createQueryBuilder(null, BaseMessage.SendingStatus.FAILED);
        return loadMessages(builder, "created_at ASC", -1);
    }

    private List<BaseMessage> loadMessages(final SQLiteQueryBuilder builder, final String queryOrder, final int limit) {
        List<BaseMessage> messages = new ArrayList<>();
        Cursor c = null;
        try {
            // A negative limit adds no LIMIT clause; both callers pass -1 to fetch everything.
            c = builder.query(getReader(), new String[]{"serialized_data"}, null, null, null, null, queryOrder, limit >= 0 ? String.valueOf(limit) : null);
            if (c != null && c.getCount() != 0) {
                c.moveToFirst();
                while (!c.isAfterLast()) {
                    BaseMessage message = cursorToEntity(c);
                    if (message != null) {
                        messages.add(message);
                    }
                    c.moveToNext();
                }
                Logger.dt(Tag.DB, "++ total fetched message size=%s", messages.size());
            }
        } finally {
            if (c != null && !c.isClosed()) {
                c.close();
            }
        }
        return messages;
    }

    /**
     * Builds the filter from escaped string literals rather than bound arguments; a null channel
     * leaves rows of every channel in scope.
     */
    private SQLiteQueryBuilder createQueryBuilder(final BaseChannel channel, final BaseMessage.SendingStatus sendingStatus) {
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        builder.setTables("sendbird_message_table");
        builder.appendWhere("sending_status = ");
        builder.appendWhereEscapeString(sendingStatus.getValue());
        if (channel != null) {
            builder.appendWhere(" AND ");
            builder.appendWhere("channel_url = ");
            builder.appendWhereEscapeString(channel.getUrl());
        }
        return builder;
    }
}
