/*
 * Stand-in for Flutter's io.flutter.plugin.common.MethodChannel (the Flutter embedding is not served).
 * As in Flutter: arguments and replies pass the standard codec, a reply may be given once only, and a
 * handler that throws answers Dart with an "error" reply.
 */
package io.flutter.plugin.common;

import android.util.Log;

public class MethodChannel {
    private static final String TAG = "MethodChannel#";
    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void invokeMethod(String method, Object arguments) {
        messenger.send(name, "invoke", method, StandardMessageCodec.transfer(arguments));
    }

    public void setMethodCallHandler(final MethodCallHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : (call, reply) -> {
            Result result = new IncomingResult(reply);
            try {
                handler.onMethodCall(call, result);
            } catch (RuntimeException e) {
                Log.e(TAG + name, "Failed to handle method call", e);
                // Flutter's error reply here also carries the exception's stack trace; this stub
                // sends only code and message, with null details.
                result.error("error", e.getMessage(), null);
            }
        });
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    private static final class IncomingResult implements Result {
        private final BinaryMessenger.BinaryReply reply;
        private boolean done;

        IncomingResult(BinaryMessenger.BinaryReply reply) {
            this.reply = reply;
        }

        private void submit(String kind, Object value) {
            if (done) throw new IllegalStateException("Reply already submitted");
            done = true;
            reply.reply(kind, value);
        }

        @Override
        public void success(Object result) {
            submit("success", StandardMessageCodec.transfer(result));
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            submit("error", StandardMessageCodec.transfer(
                    java.util.Arrays.asList(errorCode, errorMessage, errorDetails)));
        }

        @Override
        public void notImplemented() {
            submit("notImplemented", null);
        }
    }
}
