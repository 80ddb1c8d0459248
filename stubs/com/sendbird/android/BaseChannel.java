/*
 * Stand-in for com.sendbird.android.BaseChannel of the SendBird Chat SDK v3: a channel of the in-memory
 * chat service (ChatService) with its messages. Sending appends a message from the connected user and
 * raises the channel's events; loading messages by timestamp pages through the stored messages.
 */
package com.sendbird.android;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public abstract class BaseChannel {
    public enum ChannelType {
        OPEN,
        GROUP
    }

    public interface SendUserMessageHandler {
        void onSent(UserMessage userMessage, SendBirdException e);
    }

    public interface GetMessagesHandler {
        void onResult(List<BaseMessage> messages, SendBirdException e);
    }

    private final String url;
    private final String name;
    private final String customType;
    private final String data;
    private final long createdAt;
    final Map<String, String> metaData;
    /** Oldest first. */
    final List<BaseMessage> messages = new ArrayList<>();

    BaseChannel(String url, String name, String customType, String data, long createdAt, Map<String, String> metaData) {
        this.url = url;
        this.name = name == null ? "" : name;
        this.customType = customType == null ? "" : customType;
        this.data = data == null ? "" : data;
        this.createdAt = createdAt;
        this.metaData = metaData;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public String getCustomType() {
        return customType;
    }

    public String getData() {
        return data;
    }

    long getCreatedAt() {
        return createdAt;
    }

    abstract boolean isMember(String userId);

    /** Called once a message of the connected user is stored. */
    abstract void onUserMessageSent(UserMessage message);

    /**
     * Sends a text message as the connected user. The returned message is the pending one; the
     * handler gets the stored message, or the pending one with the error. Without a connected user
     * there is no message: null is returned and the handler gets null with the error.
     */
    public UserMessage sendUserMessage(UserMessageParams params, SendUserMessageHandler handler) {
        ChatService service = ChatService.get();
        String requestId = UUID.randomUUID().toString();
        UserMessage message;
        SendBirdException error = null;
        User sender;
        try {
            sender = SendBird.requireConnectedUser();
        } catch (SendBirdException e) {
            if (handler != null) {
                SendBird.runOnUIThread(() -> handler.onSent(null, e));
            }
            return null;
        }
        try {
            requireMember(sender);
            List<User> mentioned = new ArrayList<>();
            for (String id : params.getMentionedUserIds()) {
                User user = service.user(id);
                if (user != null && isMember(id)) {
                    mentioned.add(user);
                }
            }
            synchronized (messages) {
                message = new UserMessage(service.nextMessageId(), url, params.getData(), params.getCustomType(),
                        service.timestamp(), BaseMessage.MentionType.USERS, mentioned,
                        Collections.<MessageMetaArray>emptyList(), sender, requestId, params.getMessage(),
                        Collections.<String, String>emptyMap(), params.getParentMessageId());
                messages.add(message);
            }
            onUserMessageSent(message);
        } catch (SendBirdException e) {
            error = e;
            message = new UserMessage(0, url, params.getData(), params.getCustomType(), System.currentTimeMillis(),
                    BaseMessage.MentionType.USERS, Collections.<User>emptyList(),
                    Collections.<MessageMetaArray>emptyList(), sender, requestId, params.getMessage(),
                    Collections.<String, String>emptyMap(), params.getParentMessageId());
        }
        if (handler != null) {
            final UserMessage sent = message;
            final SendBirdException failure = error;
            SendBird.runOnUIThread(() -> handler.onSent(sent, failure));
        }
        return message;
    }

    /**
     * Up to previousResultSize messages sent before ts (at ts too when inclusive) and up to
     * nextResultSize sent after it, oldest first.
     */
    public void getMessagesByTimestamp(long ts, MessageListParams params, GetMessagesHandler handler) {
        List<BaseMessage> result = new ArrayList<>();
        SendBirdException error = null;
        try {
            requireMember(SendBird.requireConnectedUser());
            List<BaseMessage> before = new ArrayList<>();
            List<BaseMessage> after = new ArrayList<>();
            synchronized (messages) {
                for (BaseMessage message : messages) {
                    long at = message.getCreatedAt();
                    if (at < ts || (at == ts && params.isInclusive())) {
                        before.add(message);
                    } else if (at > ts) {
                        after.add(message);
                    }
                }
            }
            result.addAll(before.subList(Math.max(0, before.size() - params.getPreviousResultSize()), before.size()));
            result.addAll(after.subList(0, Math.min(after.size(), params.getNextResultSize())));
        } catch (SendBirdException e) {
            error = e;
            result = null;
        }
        if (handler != null) {
            final List<BaseMessage> messages = result;
            final SendBirdException failure = error;
            SendBird.runOnUIThread(() -> handler.onResult(messages, failure));
        }
    }

    void requireMember(User user) throws SendBirdException {
        if (!isMember(user.getUserId())) {
            throw new SendBirdException("Not accessible: the user is not a member of the channel.",
                    SendBirdException.ERR_NOT_A_MEMBER);
        }
    }
}
