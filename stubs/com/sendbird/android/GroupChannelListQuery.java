/*
 * Stand-in for com.sendbird.android.GroupChannelListQuery of the SendBird Chat SDK v3: pages through
 * the connected user's group channels of the in-memory chat service (ChatService). Each next call
 * filters (custom types, channel name, member nickname, a metadata key's values, unread, empty) and
 * orders the channels as they are at that moment, and returns the following page of at most limit
 * channels; hasNext turns false once the last page was returned.
 */
package com.sendbird.android;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class GroupChannelListQuery {
    public enum Order {
        CHRONOLOGICAL,
        LATEST_LAST_MESSAGE
    }

    public enum UnreadChannelFilter {
        ALL,
        UNREAD_MESSAGE
    }

    public interface GroupChannelListQueryResultHandler {
        void onResult(List<GroupChannel> list, SendBirdException e);
    }

    private boolean includeEmpty;
    private int limit = 20;
    private Order order = Order.LATEST_LAST_MESSAGE;
    private UnreadChannelFilter unreadChannelFilter = UnreadChannelFilter.ALL;
    private List<String> customTypesFilter;
    private String channelNameContainsFilter;
    private String nicknameContainsFilter;
    private String metaDataKey;
    private List<String> metaDataValues;
    private int offset;
    private boolean hasNext = true;
    private volatile boolean loading;

    GroupChannelListQuery() {
    }

    public boolean isIncludeEmpty() {
        return includeEmpty;
    }

    public void setIncludeEmpty(boolean includeEmpty) {
        this.includeEmpty = includeEmpty;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public UnreadChannelFilter getUnreadChannelFilter() {
        return unreadChannelFilter;
    }

    public void setUnreadChannelFilter(UnreadChannelFilter unreadChannelFilter) {
        this.unreadChannelFilter = unreadChannelFilter;
    }

    /** An empty list leaves custom types unrestricted. */
    public void setCustomTypesFilter(List<String> customTypes) {
        this.customTypesFilter = customTypes == null ? null : new ArrayList<>(customTypes);
    }

    public void setChannelNameContainsFilter(String channelNameContains) {
        this.channelNameContainsFilter = channelNameContains;
    }

    public void setNicknameContainsFilter(String nicknameContains) {
        this.nicknameContainsFilter = nicknameContains;
    }

    /** Keeps channels whose metadata value under key is one of values. */
    public void setMetaDataValuesFilter(String key, List<String> values) {
        this.metaDataKey = key;
        this.metaDataValues = values == null ? null : new ArrayList<>(values);
    }

    public boolean hasNext() {
        return hasNext;
    }

    public boolean isLoading() {
        return loading;
    }

    public void next(GroupChannelListQueryResultHandler handler) {
        if (loading) {
            SendBird.runOnUIThread(() -> handler.onResult(null,
                    new SendBirdException("Query in progress.", SendBirdException.ERR_QUERY_IN_PROGRESS)));
            return;
        }
        if (!hasNext) {
            SendBird.runOnUIThread(() -> handler.onResult(new ArrayList<>(), null));
            return;
        }
        loading = true;
        List<GroupChannel> page = null;
        SendBirdException error = null;
        try {
            User user = SendBird.requireConnectedUser();
            List<GroupChannel> matching = new ArrayList<>();
            for (GroupChannel channel : ChatService.get().channelsOf(user.getUserId())) {
                if (matches(channel, user)) {
                    matching.add(channel);
                }
            }
            matching.sort(comparator());
            int end = Math.min(matching.size(), offset + Math.max(limit, 1));
            page = new ArrayList<>(matching.subList(Math.min(offset, end), end));
            offset = end;
            hasNext = end < matching.size();
        } catch (SendBirdException e) {
            error = e;
        }
        final List<GroupChannel> result = page;
        final SendBirdException failure = error;
        SendBird.runOnUIThread(() -> {
            loading = false;
            handler.onResult(result, failure);
        });
    }

    private boolean matches(GroupChannel channel, User user) {
        if (!includeEmpty && channel.getLastMessage() == null) {
            return false;
        }
        if (unreadChannelFilter == UnreadChannelFilter.UNREAD_MESSAGE
                && channel.unreadMessageCountOf(user.getUserId()) == 0) {
            return false;
        }
        if (customTypesFilter != null && !customTypesFilter.isEmpty()
                && !customTypesFilter.contains(channel.getCustomType())) {
            return false;
        }
        if (channelNameContainsFilter != null && !lower(channel.getName()).contains(lower(channelNameContainsFilter))) {
            return false;
        }
        if (nicknameContainsFilter != null) {
            boolean found = false;
            for (User member : channel.getMembers()) {
                found |= member.getNickname() != null
                        && lower(member.getNickname()).contains(lower(nicknameContainsFilter));
            }
            if (!found) {
                return false;
            }
        }
        return metaDataKey == null || metaDataValues == null
                || metaDataValues.contains(channel.metaDataValue(metaDataKey));
    }

    private Comparator<GroupChannel> comparator() {
        if (order == Order.CHRONOLOGICAL) {
            return Comparator.comparingLong(GroupChannel::getCreatedAt).reversed();
        }
        return Comparator.comparingLong((GroupChannel channel) -> {
            BaseMessage last = channel.getLastMessage();
            return last == null ? channel.getCreatedAt() : last.getCreatedAt();
        }).reversed();
    }

    private static String lower(String text) {
        return text.toLowerCase(Locale.ROOT);
    }
}
