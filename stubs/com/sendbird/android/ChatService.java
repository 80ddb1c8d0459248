/*
 * Stands in for SendBird's chat servers behind the SDK stand-in (SendBird, GroupChannel, ...): it holds,
 * in memory on this machine, the users with their chat access tokens, the group channels with their
 * members, read marks, metadata and messages, as read from the seed file. The file is
 * stubs/com/sendbird/android/chat-seed.json, relative to the repository root (the working directory of
 * the tests and of the start command), or the file named by the system property sendbird.seed.
 */
package com.sendbird.android;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ChatService {
    static final String SEED_PROPERTY = "sendbird.seed";
    static final String DEFAULT_SEED = "stubs/com/sendbird/android/chat-seed.json";

    private static ChatService instance;

    /**
     * These private maps are filled only by the constructor from the seed, so the users and
     * channels are fixed once read. On SendBird's servers, new channels can be created.
     */
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, GroupChannel> channels = new LinkedHashMap<>();
    private long lastMessageId;
    private long lastTimestamp;

    /**
     * The seed is read once per process, and nothing is ever written back to it. Messages sent and
     * read marks moved last only until the process ends, whereas SendBird's servers keep them.
     */
    static synchronized ChatService get() {
        if (instance == null) {
            String path = System.getProperty(SEED_PROPERTY, DEFAULT_SEED);
            try {
                instance = new ChatService(new JSONObject(
                        new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8)));
            } catch (IOException | JSONException e) {
                throw new IllegalStateException("Cannot read the chat seed file " + path, e);
            }
        }
        return instance;
    }

    private ChatService(JSONObject seed) throws JSONException {
        JSONArray userArray = seed.getJSONArray("users");
        for (int i = 0; i < userArray.length(); i++) {
            JSONObject json = userArray.getJSONObject(i);
            User user = new User(json.getString("user_id"), json.optString("nickname", ""),
                    json.optString("profile_url", ""), json.optString("friend_discovery_key", null),
                    json.optString("friend_name", null), strings(json.optJSONObject("metadata")),
                    json.optLong("last_seen_at", 0), json.optBoolean("is_active", true),
                    json.optString("access_token", null));
            users.put(user.getUserId(), user);
        }
        JSONArray channelArray = seed.getJSONArray("channels");
        for (int i = 0; i < channelArray.length(); i++) {
            JSONObject json = channelArray.getJSONObject(i);
            Object data = json.opt("data");
            GroupChannel channel = new GroupChannel(json.getString("channel_url"), json.optString("name", ""),
                    json.optString("custom_type", ""), data == null ? "" : data.toString(),
                    json.getLong("created_at"), strings(json.optJSONObject("metadata")));
            lastTimestamp = Math.max(lastTimestamp, channel.getCreatedAt());
            JSONArray memberArray = json.getJSONArray("members");
            for (int m = 0; m < memberArray.length(); m++) {
                JSONObject member = memberArray.getJSONObject(m);
                channel.addMember(requireUser(member.getString("user_id")), member.optLong("last_read_at", 0));
            }
            JSONArray messageArray = json.optJSONArray("messages");
            for (int m = 0; messageArray != null && m < messageArray.length(); m++) {
                channel.messages.add(message(channel, messageArray.getJSONObject(m)));
            }
            channel.messages.sort((a, b) -> Long.compare(a.getCreatedAt(), b.getCreatedAt()));
            channels.put(channel.getUrl(), channel);
        }
    }

    private BaseMessage message(GroupChannel channel, JSONObject json) throws JSONException {
        long id = json.getLong("message_id");
        long createdAt = json.getLong("created_at");
        lastMessageId = Math.max(lastMessageId, id);
        lastTimestamp = Math.max(lastTimestamp, createdAt);
        if ("ADMM".equals(json.optString("type"))) {
            return new AdminMessage(id, channel.getUrl(), json.optString("data", ""),
                    json.optString("custom_type", ""), createdAt, json.getString("message"));
        }
        List<User> mentioned = new ArrayList<>();
        JSONArray mentionedIds = json.optJSONArray("mentioned_user_ids");
        for (int i = 0; mentionedIds != null && i < mentionedIds.length(); i++) {
            mentioned.add(requireUser(mentionedIds.getString(i)));
        }
        List<MessageMetaArray> metaArrays = new ArrayList<>();
        JSONObject metaJson = json.optJSONObject("meta_arrays");
        for (Iterator<String> keys = metaJson == null ? Collections.<String>emptyIterator() : metaJson.keys(); keys.hasNext(); ) {
            String key = keys.next();
            JSONArray values = metaJson.getJSONArray(key);
            List<String> list = new ArrayList<>();
            for (int i = 0; i < values.length(); i++) {
                list.add(values.getString(i));
            }
            metaArrays.add(new MessageMetaArray(key, list));
        }
        return new UserMessage(id, channel.getUrl(), json.optString("data", ""), json.optString("custom_type", ""),
                createdAt, BaseMessage.MentionType.USERS, mentioned, metaArrays,
                requireUser(json.getString("user_id")), json.optString("request_id", ""), json.getString("message"),
                strings(json.optJSONObject("translations")), json.optLong("parent_message_id", 0));
    }

    private User requireUser(String userId) throws JSONException {
        User user = users.get(userId);
        if (user == null) {
            throw new JSONException("Unknown user " + userId + " in the chat seed");
        }
        return user;
    }

    private static Map<String, String> strings(JSONObject json) throws JSONException {
        Map<String, String> map = new HashMap<>();
        for (Iterator<String> keys = json == null ? Collections.<String>emptyIterator() : json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, json.getString(key));
        }
        return map;
    }

    /** The user whose chat access token matches; that user is online from now on. */
    User authenticate(String userId, String accessToken) throws SendBirdException {
        User user = userId == null ? null : users.get(userId);
        if (user == null) {
            throw new SendBirdException("User not found.", SendBirdException.ERR_USER_NOT_FOUND);
        }
        if (accessToken == null || !accessToken.equals(user.accessToken)) {
            throw new SendBirdException("Invalid access token.", SendBirdException.ERR_INVALID_ACCESS_TOKEN);
        }
        user.setOnline(true, System.currentTimeMillis());
        return user;
    }

    User user(String userId) {
        return users.get(userId);
    }

    GroupChannel channel(String channelUrl) {
        return channelUrl == null ? null : channels.get(channelUrl);
    }

    List<GroupChannel> channelsOf(String userId) {
        List<GroupChannel> result = new ArrayList<>();
        for (GroupChannel channel : channels.values()) {
            if (channel.isMember(userId)) {
                result.add(channel);
            }
        }
        return result;
    }

    synchronized long nextMessageId() {
        return ++lastMessageId;
    }

    /** The server's clock: never earlier than anything stored, and strictly increasing. */
    synchronized long timestamp() {
        lastTimestamp = Math.max(System.currentTimeMillis(), lastTimestamp + 1);
        return lastTimestamp;
    }
}
