/*
 * Stand-in for com.sendbird.android.User of the SendBird Chat SDK v3: a chat user as the in-memory chat
 * service (ChatService, read from the seed file) keeps it. Connecting and disconnecting change its
 * connection status and last-seen time; updateCurrentUserInfo changes its nickname and profile URL.
 */
package com.sendbird.android;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class User {
    public enum ConnectionStatus {
        NON_AVAILABLE,
        ONLINE,
        OFFLINE
    }

    private final String userId;
    private volatile String nickname;
    private volatile String profileUrl;
    private final String friendDiscoveryKey;
    private final String friendName;
    private final Map<String, String> metaData;
    private volatile ConnectionStatus connectionStatus = ConnectionStatus.OFFLINE;
    private volatile long lastSeenAt;
    private final boolean active;
    /** The user's chat access token, which connect checks; never handed out by a getter. */
    final String accessToken;

    User(String userId, String nickname, String profileUrl, String friendDiscoveryKey, String friendName,
         Map<String, String> metaData, long lastSeenAt, boolean active, String accessToken) {
        this.userId = userId;
        this.nickname = nickname;
        this.profileUrl = profileUrl;
        this.friendDiscoveryKey = friendDiscoveryKey;
        this.friendName = friendName;
        this.metaData = new HashMap<>(metaData);
        this.lastSeenAt = lastSeenAt;
        this.active = active;
        this.accessToken = accessToken;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getProfileUrl() {
        return profileUrl;
    }

    public String getFriendDiscoveryKey() {
        return friendDiscoveryKey;
    }

    public String getFriendName() {
        return friendName;
    }

    public Map<String, String> getMetaData() {
        return Collections.unmodifiableMap(metaData);
    }

    public ConnectionStatus getConnectionStatus() {
        return connectionStatus;
    }

    /** 0 while the user is online, else the time the user went offline. */
    public long getLastSeenAt() {
        return connectionStatus == ConnectionStatus.ONLINE ? 0 : lastSeenAt;
    }

    public boolean isActive() {
        return active;
    }

    void setNickname(String nickname) {
        this.nickname = nickname;
    }

    void setProfileUrl(String profileUrl) {
        this.profileUrl = profileUrl;
    }

    void setOnline(boolean online, long now) {
        if (!online && connectionStatus == ConnectionStatus.ONLINE) {
            lastSeenAt = now;
        }
        connectionStatus = online ? ConnectionStatus.ONLINE : ConnectionStatus.OFFLINE;
    }
}
