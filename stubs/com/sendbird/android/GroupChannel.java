/*
 * Stand-in for com.sendbird.android.GroupChannel of the SendBird Chat SDK v3: a group channel of the
 * in-memory chat service (ChatService) with its members and each member's read mark. Unread counts
 * and read members are computed from those marks for the connected user; marking as read moves the
 * connected user's mark and raises the read receipt (and, when the count changed, the channel) event.
 */
package com.sendbird.android;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GroupChannel extends BaseChannel {
    public interface GroupChannelGetHandler {
        void onResult(GroupChannel groupChannel, SendBirdException e);
    }

    public interface GroupChannelRefreshHandler {
        void onResult(SendBirdException e);
    }

    public interface GroupChannelTotalUnreadMessageCountHandler {
        void onResult(int totalUnreadMessageCount, SendBirdException e);
    }

    /** Member user id to the time up to which that member has read the channel. */
    private final Map<String, Long> readMarks = new LinkedHashMap<>();
    private final List<User> members = new ArrayList<>();

    GroupChannel(String url, String name, String customType, String data, long createdAt, Map<String, String> metaData) {
        super(url, name, customType, data, createdAt, metaData);
    }

    void addMember(User user, long lastReadAt) {
        members.add(user);
        readMarks.put(user.getUserId(), lastReadAt);
    }

    /** Fetches a channel the connected user is a member of. */
    public static void getChannel(String channelUrl, GroupChannelGetHandler handler) {
        GroupChannel channel = null;
        SendBirdException error = null;
        try {
            User user = SendBird.requireConnectedUser();
            channel = ChatService.get().channel(channelUrl);
            if (channel == null) {
                throw new SendBirdException("Channel not found.", SendBirdException.ERR_CHANNEL_NOT_FOUND);
            }
            channel.requireMember(user);
        } catch (SendBirdException e) {
            channel = null;
            error = e;
        }
        final GroupChannel result = channel;
        final SendBirdException failure = error;
        SendBird.runOnUIThread(() -> handler.onResult(result, failure));
    }

    public static GroupChannelListQuery createMyGroupChannelListQuery() {
        return new GroupChannelListQuery();
    }

    public List<User> getMembers() {
        return Collections.unmodifiableList(members);
    }

    public BaseMessage getLastMessage() {
        synchronized (messages) {
            return messages.isEmpty() ? null : messages.get(messages.size() - 1);
        }
    }

    /** Messages of others sent after the connected user's read mark; 0 while no user is connected. */
    public int getUnreadMessageCount() {
        User user = SendBird.getCurrentUser();
        return user == null ? 0 : unreadMessageCountOf(user.getUserId());
    }

    int unreadMessageCountOf(String userId) {
        Long readAt = readMarks.get(userId);
        if (readAt == null) {
            return 0;
        }
        int count = 0;
        synchronized (messages) {
            for (BaseMessage message : messages) {
                boolean own = message instanceof UserMessage
                        && ((UserMessage) message).getSender() != null
                        && userId.equals(((UserMessage) message).getSender().getUserId());
                if (!own && message.getCreatedAt() > readAt) {
                    count++;
                }
            }
        }
        return count;
    }

    /** Members other than the connected user and the sender whose read mark has reached the message. */
    public List<User> getReadMembers(BaseMessage message) {
        User me = SendBird.getCurrentUser();
        String senderId = message instanceof UserMessage && ((UserMessage) message).getSender() != null
                ? ((UserMessage) message).getSender().getUserId() : null;
        List<User> readers = new ArrayList<>();
        for (User member : members) {
            String id = member.getUserId();
            Long readAt = readMarks.get(id);
            if ((me == null || !id.equals(me.getUserId())) && !id.equals(senderId)
                    && readAt != null && readAt >= message.getCreatedAt()) {
                readers.add(member);
            }
        }
        return readers;
    }

    /** Does nothing while no user is connected, as the SDK's command needs the connection. */
    public void markAsRead() {
        User user;
        try {
            user = SendBird.requireConnectedUser();
            requireMember(user);
        } catch (SendBirdException e) {
            return;
        }
        int unreadBefore = unreadMessageCountOf(user.getUserId());
        BaseMessage last = getLastMessage();
        long readAt = Math.max(ChatService.get().timestamp(), last == null ? 0 : last.getCreatedAt());
        readMarks.put(user.getUserId(), readAt);
        SendBird.notifyChannelHandlers(handler -> handler.onReadReceiptUpdated(this));
        if (unreadBefore != 0) {
            SendBird.notifyChannelHandlers(handler -> handler.onChannelChanged(this));
        }
    }

    /** Fetches the channel again; the handler hears the error when the user may not fetch it. */
    public void refresh(GroupChannelRefreshHandler handler) {
        getChannel(getUrl(), (channel, e) -> {
            if (handler != null) {
                handler.onResult(e);
            }
        });
    }

    @Override
    boolean isMember(String userId) {
        return readMarks.containsKey(userId);
    }

    /** The sender has read what it sent; the channel's last message changed. */
    @Override
    void onUserMessageSent(UserMessage message) {
        readMarks.put(message.getSender().getUserId(), message.getCreatedAt());
        SendBird.notifyChannelHandlers(handler -> handler.onChannelChanged(this));
    }

    String metaDataValue(String key) {
        return metaData.get(key);
    }
}
