/*
 * Stand-in for Flutter's io.flutter.plugin.common.EventChannel (the Flutter embedding is not served).
 * As in Flutter, Dart listens and cancels with "listen" and "cancel" calls on the channel; a new
 * listen first cancels the active stream, and a sink that was cancelled or ended sends nothing.
 * Events pass the standard codec.
 */
package io.flutter.plugin.common;

public final class EventChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public EventChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setStreamHandler(final StreamHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : new BinaryMessenger.BinaryMessageHandler() {
            private EventSink activeSink;

            @Override
            public void onMessage(MethodCall call, BinaryMessenger.BinaryReply reply) {
                if (call.method.equals("listen")) {
                    // Flutter catches and logs a RuntimeException from this onCancel; here it
                    // escapes, leaving the old sink active and Dart without a reply.
                    if (activeSink != null) handler.onCancel(null);
                    activeSink = new Sink();
                    try {
                        handler.onListen(call.arguments, activeSink);
                        reply.reply("success", null);
                    } catch (RuntimeException e) {
                        // Flutter also logs this failure; this stub does not.
                        activeSink = null;
                        reply.reply("error", java.util.Arrays.asList("error", e.getMessage(), null));
                    }
                } else if (call.method.equals("cancel")) {
                    if (activeSink == null) {
                        reply.reply("error", java.util.Arrays.asList("error", "No active stream to cancel", null));
                        return;
                    }
                    activeSink = null;
                    // Flutter catches a RuntimeException from onCancel and replies "error"; here
                    // it escapes with no reply sent.
                    handler.onCancel(call.arguments);
                    reply.reply("success", null);
                } else {
                    reply.reply("notImplemented", null);
                }
            }

            final class Sink implements EventSink {
                private boolean ended;

                private boolean live() {
                    return !ended && activeSink == this;
                }

                @Override
                public void success(Object event) {
                    if (live()) messenger.send(name, "event", null, StandardMessageCodec.transfer(event));
                }

                @Override
                public void error(String errorCode, String errorMessage, Object errorDetails) {
                    if (live()) messenger.send(name, "error", null,
                            StandardMessageCodec.transfer(java.util.Arrays.asList(errorCode, errorMessage, errorDetails)));
                }

                @Override
                public void endOfStream() {
                    if (!live()) return;
                    ended = true;
                    messenger.send(name, "endOfStream", null, null);
                }
            }
        });
    }

    public interface StreamHandler {
        void onListen(Object arguments, EventSink events);

        void onCancel(Object arguments);
    }

    public interface EventSink {
        void success(Object event);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void endOfStream();
    }
}
