/*
 * Stand-in for com.sendbird.android.AdminMessage of the SendBird Chat SDK v3: a system message of a
 * channel, with no sender, as the seed file holds them.
 */
package com.sendbird.android;

import java.util.Collections;

public class AdminMessage extends BaseMessage {
    private final String message;

    AdminMessage(long messageId, String channelUrl, String data, String customType, long createdAt, String message) {
        super(messageId, channelUrl, data, customType, createdAt, MentionType.USERS,
                Collections.<User>emptyList(), Collections.<MessageMetaArray>emptyList());
        this.message = message == null ? "" : message;
    }

    public String getMessage() {
        return message;
    }
}
