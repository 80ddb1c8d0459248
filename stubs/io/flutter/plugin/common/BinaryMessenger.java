/*
 * Stand-in for Flutter's io.flutter.plugin.common.BinaryMessenger (the Flutter embedding is not served).
 * The stand-in carries values that StandardMessageCodec has checked instead of encoded bytes: a message
 * is a kind ("invoke", "event", "error", "endOfStream"), an optional method name and a value. As in
 * Flutter, each channel name has at most one handler, and a new one replaces the old.
 */
package io.flutter.plugin.common;

public interface BinaryMessenger {
    /** Native side's handler of messages Dart sends on one channel. */
    interface BinaryMessageHandler {
        void onMessage(MethodCall message, BinaryReply reply);
    }

    /** Answers one message from Dart: kind "success", "error" (value is [code, message, details]) or "notImplemented". */
    interface BinaryReply {
        void reply(String kind, Object value);
    }

    void setMessageHandler(String channel, BinaryMessageHandler handler);

    /** Sends a message from native code to Dart. */
    void send(String channel, String kind, String method, Object value);
}
