/*
 * Stand-in for com.sendbird.android.SendBird of the SendBird Chat SDK v3, which no registry reachable
 * here serves (the 22 pieces of the vendor SDK under src/main/java/com/sendbird/android stay out of
 * the build). It has only the members that the app's own code calls, plus reconnect, the SDK's way to
 * restore a dropped link. It works in memory on this machine against ChatService, which reads the
 * users, channels and messages of the seed file: connect checks the user's chat access token on a
 * background thread that stands in for the SDK's socket thread, and, as in the SDK, every result and
 * every channel or connection event is delivered on the main (UI) thread to the registered handlers.
 */
package com.sendbird.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SendBird {
    public enum ConnectionState {
        CONNECTING,
        OPEN,
        CLOSING,
        CLOSED
    }

    public abstract static class Options {
        static int connectionTimeout = 10;
        static int authenticationTimeout = 10;

        /** A non-positive value puts the default of 10 seconds back. */
        public static void setConnectionTimeout(int timeout) {
            connectionTimeout = timeout > 0 ? timeout : 10;
        }

        public static void setAuthenticationTimeout(int timeout) {
            authenticationTimeout = timeout > 0 ? timeout : 10;
        }
    }

    public interface ConnectHandler {
        void onConnected(User user, SendBirdException e);
    }

    public interface DisconnectHandler {
        void onDisconnected();
    }

    public interface UserInfoUpdateHandler {
        void onUpdated(SendBirdException e);
    }

    public interface ConnectionHandler {
        void onReconnectStarted();

        void onReconnectSucceeded();

        void onReconnectFailed();
    }

    /** Channel events of the connected user's channels; every callback must be implemented. */
    public abstract static class ChannelHandler {
        public abstract void onMessageReceived(BaseChannel baseChannel, BaseMessage baseMessage);
        public abstract void onMessageDeleted(BaseChannel baseChannel, long msgId);
        public abstract void onReadReceiptUpdated(GroupChannel channel);
        public abstract void onTypingStatusUpdated(GroupChannel channel);
        public abstract void onUserReceivedInvitation(GroupChannel channel, User inviter, List<User> invitees);
        public abstract void onUserDeclinedInvitation(GroupChannel channel, User inviter, User invitee);
        public abstract void onUserJoined(GroupChannel channel, User user);
        public abstract void onUserLeft(GroupChannel channel, User user);
        public abstract void onChannelHidden(GroupChannel channel);
        public abstract void onChannelDeleted(String channelUrl, BaseChannel.ChannelType channelType);
        public abstract void onMessageUpdated(BaseChannel baseChannel, BaseMessage baseMessage);
        public abstract void onUserMuted(BaseChannel channel, User user);
        public abstract void onUserUnmuted(BaseChannel channel, User user);
        public abstract void onUserBanned(BaseChannel channel, User user);
        public abstract void onUserUnbanned(BaseChannel channel, User user);
        public abstract void onChannelFrozen(BaseChannel channel);
        public abstract void onChannelUnfrozen(BaseChannel channel);
        public abstract void onMetaDataUpdated(BaseChannel channel, Map<String, String> metaData);
        public abstract void onMetaDataDeleted(BaseChannel channel, List<String> keys);
        public abstract void onMetaDataCreated(BaseChannel channel, Map<String, String> metaData);
        public abstract void onMetaCountersUpdated(BaseChannel channel, Map<String, Integer> metaCounters);
        public abstract void onMetaCountersDeleted(BaseChannel channel, List<String> keys);
        public abstract void onMetaCountersCreated(BaseChannel channel, Map<String, Integer> metaCounters);
        public abstract void onMentionReceived(BaseChannel baseChannel, BaseMessage baseMessage);
        public abstract void onChannelChanged(BaseChannel baseChannel);
    }

    interface Event<H> {
        void deliver(H handler);
    }

    private static volatile String appId;
    private static volatile ConnectionState connectionState = ConnectionState.CLOSED;
    private static volatile User currentUser;
    private static volatile String currentAccessToken;
    private static final Map<String, ConnectionHandler> connectionHandlers = new LinkedHashMap<>();
    private static final Map<String, ChannelHandler> channelHandlers = new LinkedHashMap<>();
    /** Stands in for the socket thread: connects, reconnects and disconnects run here in order. */
    private static final ExecutorService socket = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "sendbird-socket");
        thread.setDaemon(true);
        return thread;
    });

    private SendBird() {
    }

    /** Loads the chat service's seed on the first call; later calls keep what it holds. */
    public static boolean init(String appId, Context context) {
        if (appId == null || appId.isEmpty()) {
            return false;
        }
        ChatService.get();
        SendBird.appId = appId;
        return true;
    }

    public static ConnectionState getConnectionState() {
        return connectionState;
    }

    static User getCurrentUser() {
        return currentUser;
    }

    public static void connect(String userId, String accessToken, ConnectHandler handler) {
        if (appId == null) {
            throw new RuntimeException("SendBird instance hasn't been initialized.");
        }
        connectionState = ConnectionState.CONNECTING;
        socket.execute(() -> {
            User user = null;
            SendBirdException error = null;
            User previous = currentUser;
            try {
                user = ChatService.get().authenticate(userId, accessToken);
            } catch (SendBirdException e) {
                error = e;
            }
            // A connect replaces the link of any user connected before, as the SDK's does.
            if (previous != null && previous != user) {
                previous.setOnline(false, System.currentTimeMillis());
            }
            currentUser = user;
            currentAccessToken = user == null ? null : accessToken;
            connectionState = user == null ? ConnectionState.CLOSED : ConnectionState.OPEN;
            if (handler != null) {
                final User connected = user;
                final SendBirdException failure = error;
                runOnUIThread(() -> handler.onConnected(connected, failure));
            }
        });
    }

    /**
     * Drops the link of the connected user and connects again with the same token: connection
     * handlers hear the start and then the success or the failure. False when no user is connected.
     */
    public static boolean reconnect() {
        final User user = currentUser;
        if (user == null) {
            return false;
        }
        connectionState = ConnectionState.CONNECTING;
        notifyConnectionHandlers(ConnectionHandler::onReconnectStarted);
        socket.execute(() -> {
            try {
                ChatService.get().authenticate(user.getUserId(), currentAccessToken);
                connectionState = ConnectionState.OPEN;
                notifyConnectionHandlers(ConnectionHandler::onReconnectSucceeded);
            } catch (SendBirdException e) {
                user.setOnline(false, System.currentTimeMillis());
                currentUser = null;
                connectionState = ConnectionState.CLOSED;
                notifyConnectionHandlers(ConnectionHandler::onReconnectFailed);
            }
        });
        return true;
    }

    public static void disconnect(DisconnectHandler handler) {
        socket.execute(() -> {
            User user = currentUser;
            if (user != null) {
                connectionState = ConnectionState.CLOSING;
                user.setOnline(false, System.currentTimeMillis());
            }
            currentUser = null;
            currentAccessToken = null;
            connectionState = ConnectionState.CLOSED;
            if (handler != null) {
                runOnUIThread(handler::onDisconnected);
            }
        });
    }

    public static void updateCurrentUserInfo(String nickname, String profileUrl, UserInfoUpdateHandler handler) {
        SendBirdException error = null;
        try {
            User user = requireConnectedUser();
            if (nickname != null) {
                user.setNickname(nickname);
            }
            if (profileUrl != null) {
                user.setProfileUrl(profileUrl);
            }
        } catch (SendBirdException e) {
            error = e;
        }
        if (handler != null) {
            final SendBirdException failure = error;
            runOnUIThread(() -> handler.onUpdated(failure));
        }
    }

    public static void getTotalUnreadMessageCount(GroupChannel.GroupChannelTotalUnreadMessageCountHandler handler) {
        int total = 0;
        SendBirdException error = null;
        try {
            User user = requireConnectedUser();
            for (GroupChannel channel : ChatService.get().channelsOf(user.getUserId())) {
                total += channel.unreadMessageCountOf(user.getUserId());
            }
        } catch (SendBirdException e) {
            error = e;
        }
        if (handler != null) {
            final int count = total;
            final SendBirdException failure = error;
            runOnUIThread(() -> handler.onResult(count, failure));
        }
    }

    /** A null or empty key or a null handler is ignored; a handler under the same key is replaced. */
    public static void addConnectionHandler(String key, ConnectionHandler handler) {
        if (key == null || key.isEmpty() || handler == null) {
            return;
        }
        synchronized (connectionHandlers) {
            connectionHandlers.put(key, handler);
        }
    }

    public static ConnectionHandler removeConnectionHandler(String key) {
        synchronized (connectionHandlers) {
            return connectionHandlers.remove(key);
        }
    }

    public static void removeAllConnectionHandlers() {
        synchronized (connectionHandlers) {
            connectionHandlers.clear();
        }
    }

    public static void addChannelHandler(String key, ChannelHandler handler) {
        if (key == null || key.isEmpty() || handler == null) {
            return;
        }
        synchronized (channelHandlers) {
            channelHandlers.put(key, handler);
        }
    }

    public static ChannelHandler removeChannelHandler(String key) {
        synchronized (channelHandlers) {
            return channelHandlers.remove(key);
        }
    }

    public static void removeAllChannelHandlers() {
        synchronized (channelHandlers) {
            channelHandlers.clear();
        }
    }

    /** The app adds no user event handlers, and this stand-in raises no user events. */
    public static void removeAllUserEventHandlers() {
    }

    static User requireConnectedUser() throws SendBirdException {
        User user = currentUser;
        if (user == null || connectionState != ConnectionState.OPEN) {
            throw new SendBirdException("Connection must be made before you send a request.",
                    SendBirdException.ERR_CONNECTION_REQUIRED);
        }
        return user;
    }

    /** Results and events reach the app on the main thread, as the SDK's default thread option does. */
    static void runOnUIThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** Each handler registered when the event happens hears it, in the order they were added. */
    static void notifyChannelHandlers(Event<ChannelHandler> event) {
        final List<ChannelHandler> handlers;
        synchronized (channelHandlers) {
            handlers = new ArrayList<>(channelHandlers.values());
        }
        runOnUIThread(() -> {
            for (ChannelHandler handler : handlers) {
                event.deliver(handler);
            }
        });
    }

    private static void notifyConnectionHandlers(Event<ConnectionHandler> event) {
        final List<ConnectionHandler> handlers;
        synchronized (connectionHandlers) {
            handlers = new ArrayList<>(connectionHandlers.values());
        }
        runOnUIThread(() -> {
            for (ConnectionHandler handler : handlers) {
                event.deliver(handler);
            }
        });
    }
}
