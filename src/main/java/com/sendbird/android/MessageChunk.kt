/*
 * Tracks one contiguous time span of cached messages, from oldestTs to latestTs, plus whether
 * everything older than that span has been synced. from builds a span from one fetched page, and
 * merge folds an overlapping span into this one by widening the bounds and choosing the flag.
 */
package com.sendbird.android

import com.sendbird.android.log.Logger
import com.sendbird.android.log.Tag
import kotlin.math.max
import kotlin.math.min

class MessageChunk(
    oldestTs: Long,
    latestTs: Long,
    prevSyncDone: Boolean
) {
    /**
     * The bounds change only through merge, so they only ever widen.
     */
    var oldestTs: Long = oldestTs
        private set
    var latestTs: Long = latestTs
        private set
    var prevSyncDone: Boolean = prevSyncDone

    val range: String
        get() = "[$oldestTs-$latestTs]"

    companion object {
        /**
         * Builds a chunk spanning the first and last message; [hasMore] means older messages remain,
         * so the chunk's prevSyncDone is its inverse.
         */
        fun from(messages: List<BaseMessage>, hasMore: Boolean = true): MessageChunk? {
            if (messages.isEmpty()) {
                return null
            }

            // min and max are used because the page may be ordered oldest-first or newest-first.
            return MessageChunk(
                min(messages.first().createdAt, messages.last().createdAt),
                max(messages.first().createdAt, messages.last().createdAt),
                !hasMore
            )
        }
    }

    /**
     * Returns false and changes nothing when the spans do not overlap.
     */
    fun merge(target: MessageChunk): Boolean {
        Logger.dt(
            Tag.MESSAGE_SYNC,
            "merge $this with target $target, intersects : ${intersectsWith(target)}"
        )

        if (!intersectsWith(target)) return false

        // The flag describes what lies before the oldest edge, so it comes from whichever span
        // reaches further back. For example, this [100-200] false merged with target [50-150] true
        // gives [50-200] true.
        this.prevSyncDone = when {
            target.oldestTs < this.oldestTs -> target.prevSyncDone
            target.oldestTs > this.oldestTs -> this.prevSyncDone
            else -> this.prevSyncDone || target.prevSyncDone
        }

        this.oldestTs = min(this.oldestTs, target.oldestTs)
        this.latestTs = max(this.latestTs, target.latestTs)
        return true
    }

    /**
     * The bounds are closed, so [100-200] and [200-300] count as intersecting.
     */
    private fun intersectsWith(chunk: MessageChunk): Boolean {
        return if (oldestTs <= chunk.oldestTs) {
            latestTs >= chunk.oldestTs
        } else {
            oldestTs <= chunk.latestTs
        }
    }

    override fun toString(): String = "MessageChunk(range=$range, prevSyncDone=$prevSyncDone)"
}
