/*
 * Stand-in for com.sendbird.android.MessageListParams of the SendBird Chat SDK v3: how many messages
 * BaseChannel.getMessagesByTimestamp returns before and after the given time.
 */
package com.sendbird.android;

public class MessageListParams {
    private int previousResultSize = 20;
    private int nextResultSize = 20;
    private boolean inclusive;

    public void setPreviousResultSize(int previousResultSize) {
        this.previousResultSize = previousResultSize;
    }

    public void setNextResultSize(int nextResultSize) {
        this.nextResultSize = nextResultSize;
    }

    public void setInclusive(boolean inclusive) {
        this.inclusive = inclusive;
    }

    int getPreviousResultSize() {
        return previousResultSize;
    }

    int getNextResultSize() {
        return nextResultSize;
    }

    boolean isInclusive() {
        return inclusive;
    }
}
