/*
 * Keeps polls in the local database through the PollDao, as a singleton on top of BaseDataSource.
 * Every write runs as a DBJob lambda through addDBJob, with the poll or null as the second
 * argument. Polls come in from user messages, poll update events and vote events. The event
 * handlers first load the stored poll and return null when it isn't there.
 */
package com.sendbird.android

import com.sendbird.android.db.PollDao
import com.sendbird.android.log.Logger

object PollDataSource: BaseDataSource<Poll>() {
    protected override fun getDao(): PollDao {
        return DB.getDB().getPollDao()
    }

    protected override fun clearMemoryCache() {
    }

    protected override fun clearDb(): Boolean {
        Logger.d(">> PollDataSource::clearAll()")
        // Both flags are true, and the lambda's true becomes the Boolean result.
        return this.addDBJobForced(DBJob { db -> (db as PollDao).clear(); true }, true, true) as Boolean
    }

    /**
     * Gives null without touching the database for non-user messages and for user messages without
     * a poll.
     */
    fun upsertPollFrom(message: BaseMessage): Poll? = when (message) {
        is UserMessage -> message.getPoll()?.let { this.upsert(it) }
        else -> null
    }

    fun upsert(poll: Poll): Poll {
        Logger.d(">> PollDataSource::upsert()=%s", poll)
        return this.addDBJob(DBJob { db -> (db as PollDao).upsert(poll) }, poll) as Poll
    }

    fun updatePollUpdateEvent(event: PollUpdateEvent): Poll? {
        Logger.d(">> PollDataSource::updatePollUpdateEvent(): " + event)
        return this.addDBJob(DBJob { db ->
            val poll = (db as PollDao).get(event.poll.getId())
            // Events for polls that aren't stored are dropped, not inserted.
            if (poll == null) {
                return@DBJob null
            }

            // A removed poll keeps its stored copy, marked by removedInstance, and ignores the
            // event's poll.
            if (event.status == Poll.Status.REMOVED) {
                poll.removedInstance()
                return@DBJob db.upsert(poll)
            }

            // Keep the cached poll when it is newer than the one in the event
            if (Poll.firstIsNewer(poll, event.poll) == true) {
                return@DBJob poll
            }

            // Reached when firstIsNewer returns false or null.
            db.upsert(event.poll)
        }, null) as Poll?
    }

    fun updatePollVoteEvent(event: PollVoteEvent): Poll? {
        Logger.d(">> PollDataSource::updatePollVoteEvent()")
        return this.addDBJob(DBJob { db ->
            val poll = (db as PollDao).get(event.getPollId())
                    ?: return@DBJob null

            val details = poll.details
            if (details == null) {
                Logger.w("cached poll detail is empty")
                // With no details there are no options to apply votes to.
                return@DBJob poll
            }
            // Every option gets the vote event; save only if any of them changed
            var updated = false
            details.options.forEach {
                // The non-short-circuit or runs applyVoteEvent on every option, even after one has
                // reported a change.
                updated = updated or it.applyVoteEvent(event)
            }
            if (updated) {
                return@DBJob db.upsert(poll)
            } else {
                return@DBJob poll
            }
        }, null) as Poll?
    }
}
