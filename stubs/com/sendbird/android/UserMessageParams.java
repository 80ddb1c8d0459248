/*
 * Stand-in for com.sendbird.android.UserMessageParams of the SendBird Chat SDK v3: what the app sets on
 * a text message before BaseChannel.sendUserMessage sends it.
 */
package com.sendbird.android;

import java.util.ArrayList;
import java.util.List;

public class UserMessageParams {
    private String message;
    private String customType;
    private String data;
    private List<String> mentionedUserIds = new ArrayList<>();
    private boolean replyToChannel;
    private long parentMessageId;

    public UserMessageParams() {
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCustomType(String customType) {
        this.customType = customType;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setMentionedUserIds(List<String> mentionedUserIds) {
        this.mentionedUserIds = new ArrayList<>(mentionedUserIds);
    }

    /** Whether a reply is also shown in the channel; kept with the params, as the app sets it. */
    public void setReplyToChannel(boolean replyToChannel) {
        this.replyToChannel = replyToChannel;
    }

    public void setParentMessageId(long parentMessageId) {
        this.parentMessageId = parentMessageId;
    }

    /** Quotes the given message: the sent message carries its id as parent message id. */
    public void setQuoteMessage(UserMessage quoteMessage) {
        this.parentMessageId = quoteMessage == null ? 0 : quoteMessage.getMessageId();
    }

    String getCustomType() {
        return customType;
    }

    String getData() {
        return data;
    }

    List<String> getMentionedUserIds() {
        return mentionedUserIds;
    }

    boolean isReplyToChannel() {
        return replyToChannel;
    }

    long getParentMessageId() {
        return parentMessageId;
    }
}
