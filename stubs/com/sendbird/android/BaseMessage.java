/*
 * Stand-in for com.sendbird.android.BaseMessage of the SendBird Chat SDK v3: what the app reads of a
 * message kept by the in-memory chat service (ChatService): ids, channel, data, custom type, times,
 * mentions and meta arrays.
 */
package com.sendbird.android;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BaseMessage {
    public enum MentionType {
        USERS,
        CHANNEL
    }

    private final long messageId;
    private final String channelUrl;
    private final String data;
    private final String customType;
    private final long createdAt;
    private final MentionType mentionType;
    private final List<User> mentionedUsers;
    private final List<MessageMetaArray> metaArrays;

    BaseMessage(long messageId, String channelUrl, String data, String customType, long createdAt,
                MentionType mentionType, List<User> mentionedUsers, List<MessageMetaArray> metaArrays) {
        this.messageId = messageId;
        this.channelUrl = channelUrl;
        this.data = data == null ? "" : data;
        this.customType = customType == null ? "" : customType;
        this.createdAt = createdAt;
        this.mentionType = mentionType;
        this.mentionedUsers = new ArrayList<>(mentionedUsers);
        this.metaArrays = new ArrayList<>(metaArrays);
    }

    public long getMessageId() {
        return messageId;
    }

    public String getChannelUrl() {
        return channelUrl;
    }

    public String getData() {
        return data;
    }

    public String getCustomType() {
        return customType;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    /** Messages are never edited in this stand-in, so the update time is the creation time. */
    public long getUpdatedAt() {
        return createdAt;
    }

    public MentionType getMentionType() {
        return mentionType;
    }

    public List<User> getMentionedUsers() {
        return Collections.unmodifiableList(mentionedUsers);
    }

    public List<MessageMetaArray> getAllMetaArrays() {
        return Collections.unmodifiableList(metaArrays);
    }
}
