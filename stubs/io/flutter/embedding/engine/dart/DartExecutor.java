/*
 * Stand-in for Flutter's io.flutter.embedding.engine.dart.DartExecutor (the Flutter embedding is not
 * served). It is the engine's messenger, and it is also Dart's end of it, played by the caller:
 * dartInvoke makes a call from Dart on a channel (an event channel is listened to with the method
 * "listen" and cancelled with "cancel"), and everything native code sends to Dart is kept in toDart
 * in order and passed to listener.
 */
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.StandardMessageCodec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DartExecutor implements BinaryMessenger {
    private final Map<String, BinaryMessageHandler> handlers = new HashMap<>();
    /** Everything native code sent to Dart, oldest first. */
    public final List<Message> toDart = new ArrayList<>();
    public Listener listener;

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) handlers.remove(channel);
        else handlers.put(channel, handler);
    }

    @Override
    public void send(String channel, String kind, String method, Object value) {
        Message message = new Message(channel, kind, method, value);
        toDart.add(message);
        if (listener != null) listener.onMessage(message);
    }

    /** Whether native code has a handler on channel. */
    public boolean handles(String channel) {
        return handlers.containsKey(channel);
    }

    /** Dart calls method on channel; with no handler on the channel the reply is "notImplemented". */
    public void dartInvoke(String channel, String method, Object arguments, BinaryReply reply) {
        BinaryMessageHandler handler = handlers.get(channel);
        if (handler == null) {
            reply.reply("notImplemented", null);
            return;
        }
        handler.onMessage(new MethodCall(method, fromDart(StandardMessageCodec.transfer(arguments))), reply);
    }

    /** Dart's ints arrive as Integer when they fit in 32 bits, else as Long. */
    @SuppressWarnings("unchecked")
    private static Object fromDart(Object value) {
        if (value instanceof Long && (Long) value == ((Long) value).intValue()) return ((Long) value).intValue();
        if (value instanceof List) ((List<Object>) value).replaceAll(DartExecutor::fromDart);
        if (value instanceof Map) ((Map<Object, Object>) value).replaceAll((k, v) -> fromDart(v));
        return value;
    }

    public interface Listener {
        void onMessage(Message message);
    }

    /** One message to Dart: kind "invoke" (with method), "event", "error" or "endOfStream", and its value. */
    public static final class Message {
        public final String channel;
        public final String kind;
        public final String method;
        public final Object value;

        Message(String channel, String kind, String method, Object value) {
            this.channel = channel;
            this.kind = kind;
            this.method = method;
            this.value = value;
        }
    }
}
