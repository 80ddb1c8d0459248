/*
 * Holds the outcome of replacing one message with another: the message removed (null when nothing
 * was replaced), the message written, and the kind of sending-status change. Equality and hashing
 * use all three, with a null removed message hashing as 0. toString shows both request IDs with
 * their sending statuses.
 */
package com.sendbird.android

class MessageUpsertResult(
    private val deletedMessage: BaseMessage?,
    private val upsertedMessage: BaseMessage,
    val type: UpsertType
) {
    enum class UpsertType {
        PENDING_CREATED, PENDING_TO_FAILED, PENDING_TO_SUCCEEDED, FAILED_TO_SUCCEEDED, FAILED_TO_PENDING, NOTHING
    }

    override fun toString(): String {
        return "[$type] " +
                "${deletedMessage?.requestId}[${deletedMessage?.sendingStatus}]" +
                " -> ${upsertedMessage.requestId}[${upsertedMessage.sendingStatus}]"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MessageUpsertResult) {
            return false
        }
        return (this.deletedMessage == other.deletedMessage
                && this.upsertedMessage == other.upsertedMessage
                && this.type == other.type)
    }

    override fun hashCode(): Int {
        var result = deletedMessage?.hashCode() ?: 0
        result = 31 * result + upsertedMessage.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }
}
