/*
 * Chat group channel contract: identity and metadata getters, last message, members and unread
 * count, sending or replying to messages, marking as read, refresh, and an observable event
 * stream.
 */
package co.galnoro.core.sendbird;

import co.galnoro.core.observable.FwObservable;

import java.util.List;

import kotlin.jvm.functions.Function1;

public interface FwGroupChannel {
    String getChannelUrl();

    ChatMessage lastMessage();

    ChatUserMessage sendUserMessage(String message, String customType, String data);

    String getName();

    String getCustomType();

    String getData();

    void markAsRead();

    List getMembers();

    int getUnreadMessageCount();

    FwObservable getEvent();

    boolean isMessagesLoading();

    void refresh();

    /**
     * Reply reports its result through the callback, while sendUserMessage returns the message
     * directly.
     */
    void replyUserMessage(String message, String parentMessageId, Function1 callback);

    void setChatUserMessageCache(ChatUserMessage message);
}
