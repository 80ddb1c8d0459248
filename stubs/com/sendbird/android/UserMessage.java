/*
 * Stand-in for com.sendbird.android.UserMessage of the SendBird Chat SDK v3: a text message sent by a
 * member, from the seed file or from BaseChannel.sendUserMessage, possibly quoting a parent message.
 */
package com.sendbird.android;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserMessage extends BaseMessage {
    private final User sender;
    private final String requestId;
    private final String message;
    private final Map<String, String> translations;
    private final long parentMessageId;

    UserMessage(long messageId, String channelUrl, String data, String customType, long createdAt,
                MentionType mentionType, List<User> mentionedUsers, List<MessageMetaArray> metaArrays,
                User sender, String requestId, String message, Map<String, String> translations,
                long parentMessageId) {
        super(messageId, channelUrl, data, customType, createdAt, mentionType, mentionedUsers, metaArrays);
        this.sender = sender;
        this.requestId = requestId == null ? "" : requestId;
        this.message = message == null ? "" : message;
        this.translations = new HashMap<>(translations);
        this.parentMessageId = parentMessageId;
    }

    public User getSender() {
        return sender;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getMessage() {
        return message;
    }

    public Map<String, String> getTranslations() {
        return Collections.unmodifiableMap(translations);
    }

    /** 0 when the message quotes no other message. */
    long getParentMessageId() {
        return parentMessageId;
    }
}
